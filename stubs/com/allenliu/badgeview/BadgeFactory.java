package com.allenliu.badgeview;

import android.content.Context;

/**
 * Stand-in for the BadgeView library's factory (not served here): makes the badge objects that
 * are then bound to a view.
 */
public class BadgeFactory {

    /**
     * A badge drawn as a plain dot, without its count.
     */
    public static BadgeView createDot(Context context) {
        return new BadgeView(context);
    }
}
