/*
 * All state is static and shared by the whole process, and listeners are called synchronously
 * inside the call. A startGame before a successful init logs an error and keeps nothing, so
 * getBizData and getExtData stay null until a later startGame succeeds; exitGame clears both.
 */
package com.welinkpaas.gamesdk;

import android.app.Activity;
import android.app.Application;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Log;

import com.welinkpaas.bridge.listener.ResultCallBackListener;
import com.welinkpaas.gamesdk.entity.WLPluginInstallResult;
import com.welinkpaas.gamesdk.listener.WLPluginInstallListener;

import org.json.JSONArray;

/**
 * Stand-in for the cloud-game service: nothing is streamed. It keeps what init was given, the pause, debug and
 * super-resolution switches and the started game, logs every call, and answers from that state: the plugin installs
 * (110) and the node list (the PaaS URL) are had only after an init with a URL and a tenant key.
 */
public class WLCGConfig {
    private static final String TAG = "WLCGConfig";
    private static String paasUrl;
    private static String tenantKey;
    private static boolean debug;
    private static boolean paused;
    private static boolean superResolution;
    private static String gameInfo;
    private static String gameExtData;

    public static void init(String url, Application application, String key, String parameters, WLPluginInstallListener listener) {
        Log.i(TAG, "init url=" + url + " application=" + application + " tenantKey=" + key + " parameters=" + parameters);
        paasUrl = url;
        tenantKey = key;
        // Both values are stored even when empty, so an init with an empty URL or key reports 220
        // and leaves every later check uninitialized until an init with both succeeds.
        listener.installPluginResult(new WLPluginInstallResult(isInitialized() ? 110 : 220));
    }

    private static boolean isInitialized() {
        return !TextUtils.isEmpty(paasUrl) && !TextUtils.isEmpty(tenantKey);
    }

    public static void openDebug(boolean open, int level) {
        debug = open;
        Log.i(TAG, "openDebug debug=" + debug + " level=" + level);
    }

    public static void openVerificationForLastGameData(boolean open) {
        Log.i(TAG, "openVerificationForLastGameData " + open);
    }

    public static void openSuperResolution(boolean open) {
        superResolution = open;
        Log.i(TAG, "openSuperResolution superResolution=" + superResolution);
    }

    public static void onPause() {
        paused = true;
        Log.i(TAG, "onPause paused=" + paused);
    }

    public static void onResume() {
        paused = false;
        Log.i(TAG, "onResume paused=" + paused);
    }

    /** 1 (H.265) where the device decodes HEVC, else 0 (H.264). */
    public static int getMediaCodecType() {
        Log.i(TAG, "getMediaCodecType");
        MediaFormat hevc = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1280, 720);
        return new MediaCodecList(MediaCodecList.REGULAR_CODECS).findDecoderForFormat(hevc) == null ? 0 : 1;
    }

    public static void getNodeList(ResultCallBackListener listener) {
        Log.i(TAG, "getNodeList url=" + paasUrl);
        if (isInitialized()) {
            listener.success(new JSONArray().put(paasUrl).toString());
        } else {
            listener.error(-1, "not initialized");
        }
    }

    public static void sendDataToGameWithKey(String key, byte[] data, int length) {
        Log.i(TAG, "sendDataToGameWithKey key=" + key + " data=" + new String(data) + " length=" + length);
    }

    public static void startGame(Activity activity, int type, String info, int value1, int value2, String cloudServerInfo, String resolution, String safeRectRange) {
        Log.i(TAG, "startGame type=" + type + " info=" + info + " value1=" + value1 + " value2=" + value2 + " cloudServerInfo="
                + cloudServerInfo + " resolution=" + resolution + " safeRectRange=" + safeRectRange);
        if (!isInitialized()) {
            Log.e(TAG, "startGame before init");
            return;
        }
        gameInfo = info;
        gameExtData = cloudServerInfo;
    }

    public static void exitGame() {
        Log.i(TAG, "exitGame " + gameInfo);
        gameInfo = null;
        gameExtData = null;
    }

    public static String getBizData() {
        Log.i(TAG, "getBizData " + gameInfo);
        return gameInfo;
    }

    public static String getExtData() {
        Log.i(TAG, "getExtData " + gameExtData);
        return gameExtData;
    }
}
