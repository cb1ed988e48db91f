package com.torrevan.plugin.point.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.WebSettings;

import com.torrevan.baselib.log.LogUtils;

public class GUtils {
    private static final String PROJECT_ID = "PROJECT_ID";// AndroidManifest 中的 meta-data

    /**
     * @return the PROJECT_ID meta-data of the app's manifest, null when it has none
     */
    public static String getProjectId(Context context) {
        try {
            Object projectId = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(PROJECT_ID);
            return projectId == null ? null : projectId.toString();
        } catch (Exception e) {
            LogUtils.e(e, "EDF", "getProjectId Exception");
            return null;
        }
    }

    /**
     * @return the WebView's default user agent, "" when there is none
     */
    public static String getWebViewUA(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            LogUtils.e(e, "EDF", "getWebViewUA Exception");
            return "";
        }
    }
}
