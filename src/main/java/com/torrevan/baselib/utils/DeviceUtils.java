package com.torrevan.baselib.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torrevan.baselib.https.bean.ClientBean;
import com.torrevan.baselib.https.bean.CommonBean;
import com.torrevan.baselib.log.LogUtils;
import com.torrevan.baselib.view.captcha.util.ConstantUtils;
import com.torrevan.plugin.point.utils.GUtils;
import com.jtly.jtlyanalyticsV2.Point;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备及请求公共参数
 */

public class DeviceUtils {
    private static String mProjectId;//SDK 对应的唯一标识
    private static String mDeviceMode;//设备的型号
    private static String mChannelSortId;//渠道号
    /**
     * Only getDeviceMsg sets this field, so getCommonBean sends a null device id until
     * getDeviceMsg has run once.
     */
    private static String mDeviceId;
    private static String mPackageName;
    private static String mSessionId;
    private static final String XML_FILE_NAME = "edfdeviceids";// 保存的文件名
    private static final String DEVICE_ID = "deviceId";

    /**
     * 设备相关参数
     *
     * @return 公共请求参数
     */
    public static CommonBean getCommonBean() {
        String platform = "ANDROID";//设备类型
        // 应用基础环境参数
        ClientBean client = new ClientBean(
                "1.32.3",//当前App sdk的版本名称
                "202502101838",//当前App sdk的版本code
                "android" + AndroidSystemUtils.getSystemVersion(),//手机系统版本号
                "INLAND",//当前App SDK打的什么包
                "zh_CN",//语言
                "GP",//DRM号码
                "STANDARD",
                "MAINLAND",
                mDeviceMode);//设备型号
        LogUtils.i("EDF==========", "projectid = " + mProjectId + ",sessionId = " + mSessionId);
        return new CommonBean(
                mDeviceId,//设备id
                mPackageName,//包名
                platform, //设备类型
                mProjectId,//SDK 对应的唯一标识
                client,//基础环境参数
                ConstantUtils.isGrayVersion,
                mChannelSortId,//渠道号
                mSessionId
        );
    }

    /**
     * deviceid  idfa oaid idfv
     *
     * @param context 上下文
     * @param map     包含 oaId、aaId 的设备码
     * @return 设备信息
     */
    public static Map<String, String> getDeviceMsg(Context context, Map<String, String> map) {
        //设备码
        mDeviceId = SharedPreferencesUtils.getStringValueFormXML(context, XML_FILE_NAME, DEVICE_ID);

        Map<String, String> mapDeviceMsg = new HashMap<>();
        // 设备唯一值 -Android 包含oaid、aaid | IOS 包含idfa和idfv
        mapDeviceMsg.put("imsi", AndroidSystemUtils.getCurrentImsi(context));
        mapDeviceMsg.put("imei", AndroidSystemUtils.getCurrentImei(context));
        mapDeviceMsg.put("uuid", mDeviceId);//uuid
        mapDeviceMsg.put("androidId", AndroidSystemUtils.getAndroidId(context));//androidId
        // The map must not be null. A missing oaId or aaId key stores a null value, which HashMap
        // accepts.
        mapDeviceMsg.put("oaid", map.get("oaId"));//oaid
        mapDeviceMsg.put("aaid", map.get("aaId"));//aaid
        mapDeviceMsg.put("idfa", "");//android 此设置为空
        mapDeviceMsg.put("idfv", "");//android 此设置为空
        mapDeviceMsg.put("userAgent", getUserAgent(context));//userAgent
        return mapDeviceMsg;
    }

    /**
     * userAgent
     *
     * @param mContext 上下文
     * @return WebView 的 userAgent
     */
    public static String getUserAgent(Context mContext) {
        String userAgent = GUtils.getWebViewUA(mContext);
        if (TextUtils.isEmpty(userAgent)) {
            try {
                // Below KitKat there is no static default user agent, so a temporary WebView is
                // created to read it and then destroyed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    WebView webView = new WebView(mContext);
                    userAgent = webView.getSettings().getUserAgentString();
                    webView.destroy();
                } else {
                    userAgent = WebSettings.getDefaultUserAgent(mContext);
                }
            } catch (Exception e) {
                // On failure the empty or null value from GUtils is returned unchanged.
                LogUtils.e(e, "EDF", "test log ");
            }
        }
        return userAgent;
    }

    /**
     * Call this before getCommonBean. Until then, package name, project id, channel, session id
     * and device model are all sent as null.
     */
    public static void init(Context mContext){
        mPackageName = mContext.getPackageName();
        mProjectId = GUtils.getProjectId(mContext);//projectId
        mChannelSortId = AssetsUtils.getChannelSortId(mContext);
        mSessionId = Point.getSessionId(mContext);
        // Brand and model are joined with an underscore, giving "BRAND_MODEL".
        mDeviceMode = Build.BRAND + "_" + Build.MODEL;//设备model
    }
}
