package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (not served here): a dialog made of Android's
 * own pickers, a DatePicker in spinner form for the date and a NumberPicker each for hour, minute
 * and second, as the type flags ask. It starts at the current time, kept within the range; OK hands
 * the picked time, kept within the range, to the listener. The pickers keep their values between
 * shows.
 */
public class TimePickerView {

    private final OnTimeSelectListener listener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final LinearLayout content;
    private final AlertDialog dialog;
    private DatePicker datePicker;
    private NumberPicker hourPicker;
    private NumberPicker minutePicker;
    private NumberPicker secondPicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate) {
        this.listener = listener;
        this.startDate = startDate;
        this.endDate = endDate;
        Calendar initial = keepInRange(Calendar.getInstance());

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        if (type[0] || type[1] || type[2]) {
            // The spinner form fits above the time row in one dialog. From API 21 the theme's
            // default is a calendar, so the spinner style is named; before it, spinners are the
            // default.
            datePicker = Build.VERSION.SDK_INT >= 21
                    ? new DatePicker(context, null, 0, android.R.style.Widget_DatePicker)
                    : new DatePicker(context);
            if (startDate != null) {
                datePicker.setMinDate(startDate.getTimeInMillis());
            }
            if (endDate != null) {
                datePicker.setMaxDate(endDate.getTimeInMillis());
            }
            datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                    initial.get(Calendar.DAY_OF_MONTH));
            content.addView(datePicker);
        }
        LinearLayout timeRow = new LinearLayout(context);
        timeRow.setOrientation(LinearLayout.HORIZONTAL);
        timeRow.setGravity(Gravity.CENTER_HORIZONTAL);
        if (type[3]) {
            hourPicker = numberPicker(context, 23, initial.get(Calendar.HOUR_OF_DAY));
            timeRow.addView(hourPicker);
        }
        if (type[4]) {
            minutePicker = numberPicker(context, 59, initial.get(Calendar.MINUTE));
            timeRow.addView(minutePicker);
        }
        if (type[5]) {
            secondPicker = numberPicker(context, 59, initial.get(Calendar.SECOND));
            timeRow.addView(secondPicker);
        }
        if (timeRow.getChildCount() > 0) {
            content.addView(timeRow);
        }

        dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        TimePickerView.this.listener.onTimeSelect(pickedTime().getTime(), content);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static NumberPicker numberPicker(Context context, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    /**
     * The time the pickers show; a field without a picker keeps its current value.
     */
    private Calendar pickedTime() {
        Calendar picked = Calendar.getInstance();
        if (datePicker != null) {
            picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        }
        if (hourPicker != null) {
            picked.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        }
        if (minutePicker != null) {
            picked.set(Calendar.MINUTE, minutePicker.getValue());
        }
        if (secondPicker != null) {
            picked.set(Calendar.SECOND, secondPicker.getValue());
        }
        picked.set(Calendar.MILLISECOND, 0);
        return keepInRange(picked);
    }

    /**
     * The date picker holds the days to the range; the time of day on its first and last day is
     * held here.
     */
    private Calendar keepInRange(Calendar time) {
        if (startDate != null && time.before(startDate)) {
            return (Calendar) startDate.clone();
        }
        if (endDate != null && time.after(endDate)) {
            return (Calendar) endDate.clone();
        }
        return time;
    }

    public void show() {
        dialog.show();
    }
}
