package com.allenliu.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for the BadgeView library's badge (not served here): a small red dot put on the
 * top-right corner of a view through the view's overlay, so the view and its layout are untouched.
 */
public class BadgeView {

    private final int dotSize;
    private int badgeCount;

    BadgeView(Context context) {
        dotSize = Math.round(8 * context.getResources().getDisplayMetrics().density);
    }

    public BadgeView setBadgeCount(int count) {
        this.badgeCount = count;
        return this;
    }

    /**
     * Shows the dot on the target when the count is above 0. The dot follows the target's size
     * when it is laid out again.
     */
    public BadgeView bind(View target) {
        if (badgeCount <= 0) {
            return this;
        }
        final GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        placeDot(dot, target.getWidth());
        target.getOverlay().add(dot);
        target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                placeDot(dot, right - left);
            }
        });
        return this;
    }

    private void placeDot(GradientDrawable dot, int targetWidth) {
        dot.setBounds(targetWidth - dotSize, 0, targetWidth, dotSize);
    }
}
