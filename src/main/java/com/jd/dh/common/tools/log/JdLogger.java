/*
 * Static pass-through to android.util.Log at debug (d) and error (e) level, with tag and message
 * unchanged.
 */
package com.jd.dh.common.tools.log;

import android.util.Log;

public class JdLogger {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
