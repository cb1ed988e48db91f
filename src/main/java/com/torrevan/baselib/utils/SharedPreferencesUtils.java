package com.torrevan.baselib.utils;

import android.content.Context;

public class SharedPreferencesUtils {
    /**
     * @return the value saved under key in the preferences file, "" when none is saved
     */
    public static String getStringValueFormXML(Context context, String fileName, String key) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void saveValueToXML(Context context, String fileName, String key, String value) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
