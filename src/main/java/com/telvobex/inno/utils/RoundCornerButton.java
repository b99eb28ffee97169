/*
 * Styles an AppCompatButton entirely in code: each constructor calls init, which builds a
 * state-list background of rounded GradientDrawables and a two-state text colour. However the view
 * is created or inflated, it gets the same look.
 */
package com.telvobex.inno.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.telvobex.inno.R;

/**
 * A button with rounded corners: white text on colorPrimary, darker while pressed, and grey
 * text on a light grey when disabled.
 */
public class RoundCornerButton extends AppCompatButton {
    /**
     * Opaque ARGB colours (alpha 0xFF), used only for the disabled state.
     */
    private static final int DISABLED_BACKGROUND = 0xFFCFD8DC;
    private static final int DISABLED_TEXT = 0xFF616161;

    public RoundCornerButton(Context context) {
        super(context);
        init();
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundCornerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 6 dp converted to pixels: on a screen with density 2.0 the corner radius is 12 px.
        float radius = 6 * getResources().getDisplayMetrics().density;
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so the disabled entry comes
        // first and a disabled button still shows grey. The empty state set, added last, matches
        // any state and acts as the default.
        background.addState(new int[]{-android.R.attr.state_enabled}, shape(DISABLED_BACKGROUND, radius));
        background.addState(new int[]{android.R.attr.state_pressed},
                shape(ContextCompat.getColor(getContext(), R.color.colorPrimaryDark), radius));
        background.addState(new int[]{}, shape(ContextCompat.getColor(getContext(), R.color.colorPrimary), radius));
        setBackground(background);
        // The same first-match order holds for text: grey when disabled, otherwise opaque white.
        setTextColor(new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{DISABLED_TEXT, 0xFFFFFFFF}));
    }

    /**
     * Each call builds a new drawable, so the three states never share one instance.
     */
    private static GradientDrawable shape(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
