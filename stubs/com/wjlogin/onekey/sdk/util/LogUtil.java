// Stand-in for the one-tap SDK's LogUtil: a log switch and an info log.
package com.wjlogin.onekey.sdk.util;

import android.util.Log;

public final class LogUtil {
    /** Whether callers should log; off by default. */
    public static boolean enableLog = false;

    private LogUtil() {
    }

    public static void LogI(String tag, String msg) {
        Log.i(tag, msg);
    }
}
