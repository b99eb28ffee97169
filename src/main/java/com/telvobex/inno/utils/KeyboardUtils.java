/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager taken from a view's
 * context, and does nothing when that service is null.
 */
package com.telvobex.inno.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
    
    public static void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == imm) {
            return;
        }
        // The view takes focus first, because the input method shows for the focused view.
        v.requestFocus();
        imm.showSoftInput(v, 0);
    }
    
    
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    
    /**
     * 显示或者隐藏软键盘
     */
    public static void toggleSoftInput(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view is used only for its context; the toggle is not tied to v.
            imm.toggleSoftInput(0, 0);
        }
    }
    
}
