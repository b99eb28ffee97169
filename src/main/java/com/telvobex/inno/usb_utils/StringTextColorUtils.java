/*
 * Recolors parts of a TextView's text. One method highlights the active unit in a "°C / °F" label,
 * and the other paints one character white.
 */
package com.telvobex.inno.usb_utils;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.telvobex.inno.R;

public class StringTextColorUtils {


    public static void changeTextIndexColor(TextView textView) {
        textView.setText(Html.fromHtml("<font color='#FF8033'>°C</font> / °F"));
        // The °C-highlighted label is set first and replaced by the °F-highlighted one only when
        // temperature_show_type is 1.
        if (PostDataHandlerUtils.temperature_show_type == 1) {
            textView.setText(Html.fromHtml("°C / <font color='#FF8033'>°F</font>"));
        }
    }

    public static void changeLastTextIndexColor(TextView textView) {
        String str = textView.getText().toString().trim();
        SpannableString spannableString = new SpannableString(str);
        // The text is replaced by its trimmed form and index 3, the fourth character, is colored.
        // Trimmed text shorter than four characters makes setSpan throw.
        spannableString.setSpan(
                new ForegroundColorSpan(
                        textView.getContext().getResources().getColor(R.color.white)),
                3, 4
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

}
