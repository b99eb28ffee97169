package com.telvobex.inno.home;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Spans text to draw it without an underline, e.g. links.
 */
public class NoUnderlineSpan extends UnderlineSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
