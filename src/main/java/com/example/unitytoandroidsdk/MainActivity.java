package com.example.unitytoandroidsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.ly.sdk.LYSDK;
import com.ly.sdk.platform.ICallBack;
import com.ly.sdk.platform.LYPlatform;
import com.unity3d.player.UnityPlayerActivity;
import com.welinkpaas.gamesdk.WLCGConfig;

/**
 * The Unity player activity the app launches. SDKManage stores the values Unity sets here, and SDKStartGame starts
 * the cloud game with them.
 */
public class MainActivity extends UnityPlayerActivity {
    public static Activity currentactivity;
    // The account id of the LY login; Pay falls back to it when sdkAccountId is empty.
    public static String s_SdkAccountId;
    // Until CloseCMGESHSDKLogin, SDKStartGame logs in before it starts the game.
    public boolean isNeedCmgeshSDK = true;
    public String safeRectRange;
    public String cloudServerInfo;
    public String resolution_value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentactivity = this;
        LYSDK.getInstance().init(this);
    }

    public Bitmap getBitmapFromFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public void SDKStartGame(int type, String info, int value1, int value2) {
        if (!isNeedCmgeshSDK) {
            startCloudGame(type, info, value1, value2);
            return;
        }
        LYPlatform.getInstance().login(this, new ICallBack() {
            @Override
            public void onResult(String accountId) {
                s_SdkAccountId = accountId;
                startCloudGame(type, info, value1, value2);
            }
        });
    }

    private void startCloudGame(int type, String info, int value1, int value2) {
        WLCGConfig.startGame(this, type, info, value1, value2, cloudServerInfo, resolution_value, safeRectRange);
    }
}
