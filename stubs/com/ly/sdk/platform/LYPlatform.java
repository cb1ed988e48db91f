/*
 * Every callback here runs at once on the caller's thread, and isCanShowAccountCenter and
 * isCanShowServicer stay false until the first login sets the account id on the shared instance.
 */
package com.ly.sdk.platform;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.ly.sdk.MPPayParams;
import com.ly.sdk.UserExtraData;
import com.ly.sdk.notice.IAnnouncementListener;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for the LY SDK's sign-in, pay, notice and web-view service. There is no account server and no money:
 * login answers a guest account made once per process, a pay order is logged and left unpaid, a notice scene has
 * nothing to show, a web view shows nothing and closes, and bind, query and unbind keep one bound scene.
 */
public class LYPlatform {
    private static final String TAG = "LYPlatform";
    private static final String GUEST_ACCOUNT_ID = "guest-" + UUID.randomUUID();
    private static final LYPlatform instance = new LYPlatform();
    private String accountId;
    private Integer boundSceneId;

    public static LYPlatform getInstance() {
        return instance;
    }

    public void login(Activity activity, ICallBack callBack) {
        accountId = GUEST_ACCOUNT_ID;
        Log.i(TAG, "login " + activity + " account=" + accountId);
        callBack.onResult(accountId);
    }

    public boolean isCanShowAccountCenter() {
        Log.i(TAG, "isCanShowAccountCenter account=" + accountId);
        return accountId != null;
    }

    public void showAccountCenter() {
        Log.i(TAG, "showAccountCenter account=" + accountId);
    }

    public boolean isCanShowServicer() {
        Log.i(TAG, "isCanShowServicer account=" + accountId);
        return accountId != null;
    }

    public void showServicer(UserExtraData userExtraData) {
        Log.i(TAG, "showServicer account=" + accountId + " " + userExtraData);
    }

    public void startOrderAndPay(Activity activity, MPPayParams payParams, String baseUrl) {
        Log.i(TAG, "startOrderAndPay " + activity + " " + payParams + " baseUrl=" + baseUrl + ": unpaid");
    }

    public void startOrderAndPayAccOnly(Activity activity, MPPayParams payParams, String baseUrl) {
        Log.i(TAG, "startOrderAndPayAccOnly " + activity + " " + payParams + " baseUrl=" + baseUrl + ": unpaid");
    }

    public void showNotice(String sceneId, IAnnouncementListener listener) {
        Log.i(TAG, "showNotice scene=" + sceneId);
        listener.onAnnouncementDismiss(0, "no notice for scene " + sceneId);
    }

    public void setDefaultUser(Activity activity, String isCheck, String param, ICloseCallback callback) {
        Log.i(TAG, "setDefaultUser isCheck=" + isCheck + " param=" + param);
        // A null or empty param fails and any other succeeds; isCheck does not change the outcome.
        if (TextUtils.isEmpty(param)) {
            callback.onFailed();
        } else {
            callback.onSuccess();
        }
    }

    public void showBindUserView(Activity activity, int sceneId, ICloseCallback callback) {
        Log.i(TAG, "showBindUserView scene=" + sceneId);
        boundSceneId = sceneId;
        callback.onSuccess();
    }

    public void queryBindUserInfo(Activity activity, ICallBack callBack) {
        Log.i(TAG, "queryBindUserInfo bound=" + boundSceneId);
        // For example, after showBindUserView with scene 3 this answers {"sceneId":3}; with
        // nothing bound, or after an unbind, it answers an empty string.
        callBack.onResult(boundSceneId == null ? "" : "{\"sceneId\":" + boundSceneId + "}");
    }

    public void unbindUserInfo(Activity activity, ICloseCallback callback) {
        Log.i(TAG, "unbindUserInfo bound=" + boundSceneId);
        if (boundSceneId == null) {
            callback.onFailed();
        } else {
            boundSceneId = null;
            callback.onSuccess();
        }
    }

    public void scanQRCode(Activity activity) {
        Log.i(TAG, "scanQRCode " + activity);
    }

    public void showWebProtocol(Activity activity, int type) {
        Log.i(TAG, "showWebProtocol " + activity + " type=" + type);
    }

    public void showXjlmWebView(String url, HashMap headers, Bitmap bitmap, IWebViewCallBack callBack) {
        Log.i(TAG, "showXjlmWebView url=" + url + " headers=" + headers + " image=" + bitmap);
        callBack.onWebViewClose();
    }
}
