/*
 * Shows a short toast with the application context in App.instance from any thread. On the main
 * thread it shows at once; elsewhere the same call is posted to a Handler on the main looper.
 */
package com.telvobex.inno.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.telvobex.inno.App;

/**
 * Short toasts from anywhere: a call off the main thread is posted to it.
 */
public class ToastUtils {
    /**
     * Bound to the main looper whichever thread first loads the class.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void toast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void toast(int resId) {
        toast(App.instance.getString(resId));
    }
}
