/*
 * Static pass-throughs to android.util.Log; the three-argument e also hands over the throwable, so
 * its stack trace is logged.
 */
package com.torrevan.baselib.log;

import android.util.Log;

public class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(Throwable throwable, String tag, String msg) {
        Log.e(tag, msg, throwable);
    }
}
