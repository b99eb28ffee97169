package com.pgyersdk.update;

import android.util.Log;

/**
 * Stand-in for the Pgyer SDK's update manager (not served here). The update-distribution service
 * it talks to is not reachable from this build, so register only logs that the update flow was
 * handed over and counts it; nothing is downloaded or installed.
 */
public class PgyUpdateManager {

    /**
     * How many times an update flow was handed over since the process started; tests read it.
     */
    public static int registerCount;

    public static class Builder {

        public void register() {
            registerCount++;
            Log.i("PgyUpdateManager", "update flow handed over to the update service");
        }
    }
}
