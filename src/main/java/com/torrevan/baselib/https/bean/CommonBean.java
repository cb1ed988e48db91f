/*
 * Immutable bundle of per-request parameters that nests a ClientBean for the environment values,
 * with every field final and assigned once in the constructor. The eight arguments are positional
 * and most are Strings in a row, so a caller that swaps two of them still compiles.
 */
package com.torrevan.baselib.https.bean;

/**
 * 公共请求参数
 */
public class CommonBean {
    public final String deviceId;//设备id
    public final String packageId;//包名
    public final String platform;//设备类型
    public final String projectId;//SDK 对应的唯一标识
    public final ClientBean client;//基础环境参数
    public final boolean isGrayVersion;
    public final String channelSortId;//渠道号
    public final String sessionId;

    public CommonBean(String deviceId, String packageId, String platform, String projectId, ClientBean client,
                      boolean isGrayVersion, String channelSortId, String sessionId) {
        this.deviceId = deviceId;
        this.packageId = packageId;
        this.platform = platform;
        this.projectId = projectId;
        this.client = client;
        this.isGrayVersion = isGrayVersion;
        this.channelSortId = channelSortId;
        this.sessionId = sessionId;
    }
}
