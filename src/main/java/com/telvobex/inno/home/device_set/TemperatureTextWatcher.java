package com.telvobex.inno.home.device_set;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a temperature field to a decimal number as the logger takes it: an optional leading
 * '-', digits, and at most one '.' with one digit after it. Other characters are dropped as
 * they are typed.
 */
public class TemperatureTextWatcher implements TextWatcher {
    private final EditText editText;

    public TemperatureTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        StringBuilder sb = new StringBuilder();
        int dot = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '-' && sb.length() == 0) {
                sb.append(c);
            } else if (c == '.' && dot < 0) {
                dot = sb.length();
                sb.append(c);
            } else if (c >= '0' && c <= '9' && (dot < 0 || sb.length() - dot < 2)) {
                sb.append(c);
            }
        }
        if (!sb.toString().equals(text)) {
            // replace runs this watcher again, which then finds the text unchanged.
            s.replace(0, s.length(), sb);
            editText.setSelection(s.length());
        }
    }
}
