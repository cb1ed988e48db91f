/*
 * Immutable holder of nine strings describing the app build and the device. Each field is final
 * and set once by the constructor in parameter order. All parameters are Strings, so the compiler
 * cannot catch two swapped arguments; adding or reordering a field means changing the constructor
 * and every caller's argument order together.
 */
package com.torrevan.baselib.https.bean;

/**
 * 应用基础环境参数
 */
public class ClientBean {
    public final String versionName;//当前App sdk的版本名称
    public final String versionCode;//当前App sdk的版本code
    public final String osVersion;//手机系统版本号
    public final String packageType;//当前App SDK打的什么包
    public final String language;//语言
    public final String drm;//DRM号码
    public final String edition;
    public final String region;
    public final String deviceModel;//设备型号

    public ClientBean(String versionName, String versionCode, String osVersion, String packageType, String language,
                      String drm, String edition, String region, String deviceModel) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.osVersion = osVersion;
        this.packageType = packageType;
        this.language = language;
        this.drm = drm;
        this.edition = edition;
        this.region = region;
        this.deviceModel = deviceModel;
    }
}
