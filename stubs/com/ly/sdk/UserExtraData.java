package com.ly.sdk;

import java.util.LinkedHashMap;

/**
 * Stand-in for the LY SDK's role data: keeps every field it is given, in order, so that it is logged whole.
 */
public class UserExtraData {
    private final LinkedHashMap<String, Object> fields = new LinkedHashMap<>();

    public void setRoleID(String roleID) { fields.put("roleID", roleID); }
    public void setRoleName(String roleName) { fields.put("roleName", roleName); }
    public void setRoleLevel(String roleLevel) { fields.put("roleLevel", roleLevel); }
    public void setServerID(int serverID) { fields.put("serverID", serverID); }
    public void setServerName(String serverName) { fields.put("serverName", serverName); }
    public void setVip(String vip) { fields.put("vip", vip); }

    @Override
    public String toString() {
        return fields.toString();
    }
}
