package com.socks.library;

import android.util.Log;

/**
 * Stand-in for the KLog library (not served here): a thin logger over android.util.Log. init sets
 * whether anything is logged and the tag every call uses unless it names its own.
 */
public class KLog {

    private static boolean isShowLog = true;
    private static String defaultTag = "KLog";

    public static void init(boolean isShowLog, String tag) {
        KLog.isShowLog = isShowLog;
        KLog.defaultTag = tag;
    }

    public static void d(Object msg) {
        if (isShowLog) {
            Log.d(defaultTag, String.valueOf(msg));
        }
    }

    public static void w(Object msg) {
        if (isShowLog) {
            Log.w(defaultTag, String.valueOf(msg));
        }
    }

    public static void e(Object msg) {
        if (isShowLog) {
            Log.e(defaultTag, String.valueOf(msg));
        }
    }

    /**
     * Logs the messages under the given tag, joined by spaces; a Throwable among them is written
     * with its stack trace.
     */
    public static void e(String tag, Object... msgs) {
        if (!isShowLog) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Object msg : msgs) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(msg instanceof Throwable ? Log.getStackTraceString((Throwable) msg) : String.valueOf(msg));
        }
        Log.e(tag, text.toString());
    }
}
