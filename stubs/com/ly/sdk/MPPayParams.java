/*
 * Each setter puts its value under a fixed key, so setting a field twice replaces the value but
 * keeps its first position; toString prints the map as {key=value, ...}.
 */
package com.ly.sdk;

import java.util.LinkedHashMap;

/**
 * Stand-in for the LY SDK's pay order: keeps every field it is given, in order, so that the order is logged whole.
 */
public class MPPayParams {
    private final LinkedHashMap<String, Object> fields = new LinkedHashMap<>();

    public void setGameUid(String gameUid) { fields.put("gameUid", gameUid); }
    public void setSdkAccountId(String sdkAccountId) { fields.put("sdkAccountId", sdkAccountId); }
    public void setFeepointId(int feepointId) { fields.put("feepointId", feepointId); }
    public void setPropId(String propId) { fields.put("propId", propId); }
    public void setServerId(String serverId) { fields.put("serverId", serverId); }
    public void setRoleId(String roleId) { fields.put("roleId", roleId); }
    public void setMoney(int money) { fields.put("money", money); }
    public void setRoleLevel(int roleLevel) { fields.put("roleLevel", roleLevel); }
    public void setRoleName(String roleName) { fields.put("roleName", roleName); }
    public void setServerName(String serverName) { fields.put("serverName", serverName); }
    public void setPropName(String propName) { fields.put("propName", propName); }
    public void setProductDesc(String productDesc) { fields.put("productDesc", productDesc); }
    public void setCpExtendParam(String cpExtendParam) { fields.put("cpExtendParam", cpExtendParam); }
    public void setPayNotifyUrl(String payNotifyUrl) { fields.put("payNotifyUrl", payNotifyUrl); }
    public void setVip(String vip) { fields.put("vip", vip); }
    public void setChannelZoneId(String channelZoneId) { fields.put("channelZoneId", channelZoneId); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
