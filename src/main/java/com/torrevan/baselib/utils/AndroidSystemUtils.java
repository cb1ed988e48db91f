/*
 * Reads device identifiers: the OS release from Build, the subscriber and device ids from
 * TelephonyManager, and the Android id from secure settings. The two telephony reads catch any
 * exception, log it with its stack trace under the tag EDF and return "". getSystemVersion and
 * getAndroidId have no such guard.
 */
package com.torrevan.baselib.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.torrevan.baselib.log.LogUtils;

/**
 * System values; "" where the system refuses them (no permission, no telephony).
 */
public class AndroidSystemUtils {
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getCurrentImsi(Context context) {
        // The cast and the call are both inside the try, so a null service as well as a refused
        // permission ends in the catch.
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (Exception e) {
            LogUtils.e(e, "EDF", "getCurrentImsi refused");
            return "";
        }
    }

    public static String getCurrentImei(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
        } catch (Exception e) {
            LogUtils.e(e, "EDF", "getCurrentImei refused");
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
