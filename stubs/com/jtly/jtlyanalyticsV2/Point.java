package com.jtly.jtlyanalyticsV2;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the analytics SDK: a session id made once per process.
 */
public class Point {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    public static String getSessionId(Context context) {
        Log.i("Point", "getSessionId " + context + " = " + SESSION_ID);
        return SESSION_ID;
    }
}
