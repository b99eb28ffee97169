package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for the Tencent X5 (TBS) SDK entry point (not served here). There is no X5 core to load:
 * this build's WebView hands on to the system android.webkit.WebView, so init reports the core step
 * as done and the view step as finished without X5 (false), as the SDK does when it falls back to
 * the system WebView.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
