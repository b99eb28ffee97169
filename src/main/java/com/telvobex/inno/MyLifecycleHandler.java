/*
 * Counts activity lifecycle events across the whole app and keeps the shared ActivityManager in
 * step with activity creation and destruction. App registers one instance, and because the
 * counters are static, isApplicationVisible works without a reference to it. Visibility means
 * started > stopped and foreground means resumed > paused; each check compares totals that only
 * ever grow.
 */
package com.telvobex.inno;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telvobex.inno.usb_utils.ActivityManager;
import com.socks.library.KLog;

/**
 * Application中的生命周期的回调 便于进行注册
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    private static int resumed;
    private static int paused;
    private static int started;
    private static int stopped;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityManager.getInstance().addActivity(activity);
        KLog.e( " onActivityCreated  "+ActivityManager.getInstance().getAllActivityStacks().size() );
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This is logged before the increment, so the flag shows whether an activity was already
        // in the foreground when this one resumed.
        KLog.d("application onActivityResumed is in foreground: " + activity.getClass().getSimpleName()  +  (resumed > paused));
        ++resumed;
    }

    /*
     * Application is in foreground if resumed > paused
     */
    @Override
    public void onActivityPaused(Activity activity) {
        ++paused;
        KLog.d("application onActivityPaused is in foreground: " + (resumed > paused) +"  "+  activity.getClass().getSimpleName() );
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stopped;
        KLog.d("application onActivityStopped is visible: " + (started > stopped) + "  " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityManager.getInstance().removeActivity(activity);
    }


    /*
     * Application is visible if started > stopped
     */
    public static boolean isApplicationVisible() {
        // Example: activity A starts (1 > 0, visible); A opens B, B starts before A stops (2 > 1,
        // still visible); pressing home stops B (2 > 2, not visible).
        return started > stopped;
    }


}
