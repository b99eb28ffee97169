package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's time listener (not served here): gets the picked time when
 * the picker's OK is tapped.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
