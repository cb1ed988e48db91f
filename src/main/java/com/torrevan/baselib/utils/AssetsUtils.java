package com.torrevan.baselib.utils;

import android.content.Context;

import com.torrevan.baselib.log.LogUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetsUtils {
    private static final String CHANNEL_FILE_NAME = "channel_sort_id.txt";// assets 中的渠道号文件

    /**
     * @return the channel number in the app's assets, null when the file can't be read
     */
    public static String getChannelSortId(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(CHANNEL_FILE_NAME)))) {
            return reader.readLine().trim();
        } catch (Exception e) {
            LogUtils.e(e, "EDF", "getChannelSortId Exception");
            return null;
        }
    }
}
