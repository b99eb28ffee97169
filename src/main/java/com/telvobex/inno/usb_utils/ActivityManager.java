/*
 * Keeps one shared stack of activities, created on the first getInstance call. Adding pushes an
 * activity on top. Removing takes out the first equal entry wherever it sits. The current activity
 * is the top entry, or null when the stack is empty.
 */
package com.telvobex.inno.usb_utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of live activities, kept by MyLifecycleHandler; the last one is the current.
 */
public class ActivityManager {
    private static ActivityManager Instance = null;
    private final Stack<Activity> activityStacks = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (null == Instance) {
            Instance = new ActivityManager();
        }
        return Instance;
    }

    public void addActivity(Activity activity) {
        activityStacks.add(activity);
    }

    public void removeActivity(Activity activity) {
        // An activity that is not on the stack leaves it unchanged.
        activityStacks.remove(activity);
    }

    public Stack<Activity> getAllActivityStacks() {
        // Returns the live stack, so callers' changes alter the shared state.
        return activityStacks;
    }

    public Activity getCurrentActivity() {
        return activityStacks.isEmpty() ? null : activityStacks.lastElement();
    }
}
