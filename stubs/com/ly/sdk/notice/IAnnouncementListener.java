/*
 * The LYPlatform stub calls only onAnnouncementDismiss.
 */
package com.ly.sdk.notice;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Stand-in for the LY SDK's notice listener.
 */
public interface IAnnouncementListener {
    void onAnnouncementDismiss(int code, String msg);

    void onAnnouncementShow(AnnouncementType type, HashMap<String, Object> data);

    void onAnnouncementClick(AnnouncementType type, HashMap<String, Object> data);

    void onAnnouncementDataTrack(JSONObject data);
}
