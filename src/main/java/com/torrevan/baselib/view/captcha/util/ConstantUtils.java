/*
 * Holds process-wide static state (flags, agreement URLs, device identifiers, login token, order
 * parameters) plus fixed codes for login states and HTTP responses. Two helpers sit on top:
 * loading a class by name, and checking whether a backup-domain timestamp saved in shared
 * preferences is still within twelve hours.
 */
package com.torrevan.baselib.view.captcha.util;

import android.content.Context;
import android.text.TextUtils;

import com.torrevan.baselib.log.LogUtils;
import com.torrevan.baselib.utils.SharedPreferencesUtils;
import com.torrevan.baselib.view.captcha.bean.ParamOrderBean;

public class ConstantUtils {
    /**
     * DeviceUtils.getCommonBean copies this flag into every common request bean, so a change here
     * affects requests built afterwards.
     */
    public static boolean isGrayVersion = false;
    public static boolean isShowLogo;
    public static boolean isDebugPanel = false;
    public static boolean isOppoPluginBrand = false;
    public static boolean IS_DEBUG = false;
    public static boolean isLogin = false;        //是否登录成功
    public static String privacyAgreementUrl;  //用户隐私协议地址
    public static String userAgreementUrl;     //用户使用协议地址
    public static String childRuleUrl;     //儿童使用规则地址
    public static String gameConventionUrl;     //版权游戏公约地址
    public static String mIMEI;                //国际移动装备辨识码
    public static String mIMSI;                //国际移动用户识别码
    public static String mAndroidId;
    public static String USER_TOKEN;        //用户登录信息
    public static String DEVICE_ID;     //设备码
    public static long USER_ID;                    //用户ID
    public static String SERVER_URL;            //服务器地址
    public static ParamOrderBean payParams;    //订单的相关参数
    /**
     * Cached copy of the saved timestamp in milliseconds as text; empty means not yet read or
     * already cleared.
     */
    public static String recordBackupDomainTimeStr = "";

    //登录状态
    public static final int STATE_CODE = -1;//初始状态
    public static final int STATE_CODE_0 = 0;//账号登出
    public static final int STATE_CODE_1 = 1;//无token注册
    public static final int STATE_CODE_2 = 2;//账号登录
    public static final int STATE_CODE_3 = 3;//登录过期

    //网络请求返回状态码
    public static final int HTTP_STATUS_0 = 0;      //未知异常
    public static final int HTTP_STATUS_200 = 200;
    public static final int HTTP_STATUS_1101 = 1101;      //服务器繁忙磐石 503
    public static final int HTTP_STATUS_1102 = 1102;      //域名不存在磐石 504
    public static final int HTTP_STATUS_1103 = 1103;      //域名超时 522
    public static final String DEFAULTSERVERURL = "https://kf2.service.example/wap/PlayerWap/index/display_mode/15/info/";

    public static final String DOMAIN_TIME = "DOMAIN_TIME";
    public static final String XML_DOMAIN_FILE_NAME = "edfdomaintime";// 保存的文件名

    /**
     * 传入类全名获取 Class 对象
     *
     * @param className 类全名
     * @return Class 对象，获取失败返回 null
     */
    public static Class<?> getClass(String className) {
        // A null name returns null at once without attempting any class lookup.
        if (className == null) {
            return null;
        }
        Class cls = null;
        try {
            // Any Exception from the lookup, such as ClassNotFoundException, is logged and leaves
            // cls as null.
            cls = Class.forName(className);
        } catch (Exception e) {
            LogUtils.e(e, "EDF", "getClass Exception");
        }
        return cls;
    }

    /**
     * 判断备份域名是否有效（记录时间 12 小时内有效）
     *
     * @param context 上下文
     * @return false：无效 true：有效
     */
    public static boolean isValidateBackupDomain(Context context) {
        boolean isValidate = false;
        if (null == context) {
            LogUtils.e("EDF", "isValidateBackupDomain context is null");
        } else {
            // Preferences are read only while the cache is empty, so later calls reuse the
            // in-memory value.
            if (TextUtils.isEmpty(recordBackupDomainTimeStr)) {
                recordBackupDomainTimeStr = SharedPreferencesUtils.getStringValueFormXML(context, XML_DOMAIN_FILE_NAME, DOMAIN_TIME);
            }

            if (!TextUtils.isEmpty(recordBackupDomainTimeStr)) {
                try {
                    // Text that is not a number throws here; the catch returns false and leaves
                    // the stored text unchanged.
                    long tempTime = Long.parseLong(recordBackupDomainTimeStr);
                    // The window is 12*60*60*1000 = 43,200,000 ms; saved at T, a check at
                    // T+43,200,001 gives false, and a saved time later than now gives a negative
                    // difference and counts as valid.
                    isValidate = (System.currentTimeMillis() - tempTime) <= 12 * 60 * 60 * 1000;
                    // On expiry both the cache and the stored value are emptied, so later calls
                    // return false without parsing.
                    if (!isValidate) {
                        recordBackupDomainTimeStr = "";
                        SharedPreferencesUtils.saveValueToXML(context, XML_DOMAIN_FILE_NAME, DOMAIN_TIME, "");
                    }
                } catch (Exception e) {
                    LogUtils.e(e, "EDF", "test log validateBackupDomain exception ");
                    isValidate = false;
                }
            }
        }
        return isValidate;
    }
}
