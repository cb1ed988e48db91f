/*
 * Static bridge that Unity calls to reach two native SDKs: LYPlatform for account, customer
 * service, notice, binding and payment, and WLCGConfig for the cloud-game session and its data
 * channel. Most calls forward directly, and asynchronous results come back through
 * UnityPlayer.UnitySendMessage to the "Main Camera" or "CmgeSdkMono" objects as string arguments.
 * Several methods cast UnityPlayer.currentActivity to MainActivity to read from it or store
 * strings on it, so they throw ClassCastException if another activity is current. InitWLSDK
 * overwrites the three static connection fields with the caller's values before calling
 * WLCGConfig.init.
 */
package com.example.unitytoandroidsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ly.sdk.LYSDK;
import com.ly.sdk.MPPayParams;
import com.ly.sdk.UserExtraData;
import com.ly.sdk.notice.AnnouncementType;
import com.ly.sdk.notice.IAnnouncementListener;
import com.ly.sdk.platform.ICallBack;
import com.ly.sdk.platform.ICloseCallback;
import com.ly.sdk.platform.IWebViewCallBack;
import com.ly.sdk.platform.LYPlatform;
import com.unity3d.player.UnityPlayer;
import com.welinkpaas.bridge.listener.ResultCallBackListener;
import com.welinkpaas.gamesdk.WLCGConfig;
import com.welinkpaas.gamesdk.entity.WLPluginInstallResult;
import com.welinkpaas.gamesdk.listener.WLPluginInstallListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKManage{
    /**
     * Log tags: WLSDK marks WLCGConfig traffic and CMGESDK marks notice events.
     */
    private static final String WLSDK = "WLSDK";
    private static final String CMGESDK = "CMGESDK";
    //把参数换成自己的！！！！
    private static String paasUrl = "http://jpaas-ks.vlinkcloud.net";
    /**
     * These connection fields are read only inside InitWLSDK, after it overwrites them with its
     * arguments.
     */
    private static String tenantKey = "YOUR_TENANT_KEY";
    private static String parameters = "YOUR_PARAMETERS";

    /**
     * Holds only string scene ids for LYPlatform.showNotice; ShowNotice uses BEFORE_ACCOUNT_LOGIN,
     * and the other ids go unused in this class.
     */
    public class NoticeSceneId {
        // SDK登录前
        public static final String BEFORE_SDK_LOGIN = "1";
        // SDK登录后
        public static final String AFTER_SDK_LOGIN = "2";
        // 玩家账号登录前
        public static final String BEFORE_ACCOUNT_LOGIN = "6";
        // 固定公告(无触发点，由开发根据游戏主流程自行调用)
        public static final String FIXED_NOTICE = "10";
        // 系统维护公告
        public static final String SYSTEM_MAINTENANCE_ANNOUNCEMENT = "12";
        // 玩家账号登录后
        public static final String AFTER_ACCOUNT_LOGIN = "13";
        // 问卷调查(无触发点，由开发根据游戏主流程自行调用)
        public static final String QUESTIONNAIRE = "20";
        // Panel通用界面
        public static final String PANEL_ALERT = "21";
    }

    //获取节点列表的回调，结果转发给Unity
    private static ResultCallBackListener callBackListener = new ResultCallBackListener() {
        // The raw node-list string from WLCGConfig goes unchanged to Main
        // Camera.GetServerNodeList.
        @Override
        public void success(String s) {
            Log.d("GetNode  success", "GetNode  succes");
            UnityPlayer.UnitySendMessage("Main Camera","GetServerNodeList",s);
        }

        // An empty string is sent on error, so Unity gets one GetServerNodeList reply either way
        // and must treat "" as failure.
        @Override
        public void error(int i, String s) {
            Log.d("GetNode  error", "GetNode  error = "+s + "  index i = "+i);
            UnityPlayer.UnitySendMessage("Main Camera","GetServerNodeList","");
        }
    };

    /**
     * Clears the isNeedCmgeshSDK flag on the running MainActivity.
     */
    public static void CloseCMGESHSDKLogin(){
        ((MainActivity) UnityPlayer.currentActivity).isNeedCmgeshSDK = false;
    }

    // 显示用户中心
    public static void OpenUserCenter() {
        // The capability check only logs; showAccountCenter is called whatever it returns.
        if (LYPlatform.getInstance().isCanShowAccountCenter()) {
            Log.i("isCanShowAccountCenter", "isCanShowAccountCenter true");
        } else {
            Log.i("isCanShowAccountCenter", "isCanShowAccountCenter false");
        }
        Log.i("showAccountCenter", "showAccountCenter");
        LYPlatform.getInstance().showAccountCenter();
    }

    //打开客服系统
    public static void OpenCustomer(){
        // As in OpenUserCenter, this result is only logged and the servicer is opened anyway.
        if (LYPlatform.getInstance().isCanShowServicer()) {
            Log.i("isCanShowServicer", "isCanShowServicer true");
        } else {
            Log.i("isCanShowServicer", "isCanShowServicer false");
        }
        // The role data passed to showServicer are fixed literals, not values from Unity.
        UserExtraData userExtraData = new UserExtraData();
        userExtraData.setRoleID("1112"); //游戏角色ID
        userExtraData.setRoleName("will"); //游戏角色名称
        userExtraData.setRoleLevel("10"); //游戏角色等级
        userExtraData.setServerID(10); //游戏服务器ID
        userExtraData.setServerName("server_10"); //游戏服务器名称
        userExtraData.setVip("0");//游戏角色vip等级
        LYPlatform.getInstance().showServicer(userExtraData);
    }

    /**
     * Failures are logged below; malformed or incomplete pay data is rethrown as JSONException, so
     * the caller learns that no order was started.
     */
    public static void Pay(Activity activity,String strdata) throws JSONException{
        try {
            Log.d("CmgeSdk","Pay1 data:" + strdata);

            // The JSONObject constructor throws JSONException on malformed text, and each
            // getString or getInt below throws it when its key is absent, so every key except
            // channelZoneId is required.
            JSONObject jsonObject = new JSONObject(strdata);
            MPPayParams payParams = new MPPayParams();

            payParams.setGameUid(jsonObject.getString("gameUID"));
            String sdkAccountId = jsonObject.getString("sdkAccountId");
            // An empty sdkAccountId in the JSON falls back to the account id cached in
            // MainActivity.s_SdkAccountId.
            if (sdkAccountId == null || sdkAccountId.equals("")) {
                sdkAccountId = MainActivity.s_SdkAccountId;
            }
            payParams.setSdkAccountId(sdkAccountId);     //此处为CMGE 返回的用户id(可以有)
            payParams.setFeepointId(jsonObject.getInt("goodID"));
            payParams.setPropId(jsonObject.getString("itemID"));     //游戏中的商品id

            payParams.setServerId(jsonObject.getString("serverId"));     //游戏服务器ID
            payParams.setRoleId(jsonObject.getString("roleId"));       //游戏角色ID
            // The JSON amount is multiplied by 100 before it is set: "money": 6 becomes 600.
            payParams.setMoney(jsonObject.getInt("money") * 100);       //充值的钱数
            payParams.setRoleLevel(jsonObject.getInt("roleLevel"));
            payParams.setRoleName(jsonObject.getString("roleName"));       //游戏角色名称

            payParams.setServerName(jsonObject.getString("serverName"));
            payParams.setPropName(jsonObject.getString("goodName"));
            payParams.setProductDesc(jsonObject.getString("goodDesc"));
            payParams.setCpExtendParam(jsonObject.getString("cpExtendParam"));
            payParams.setPayNotifyUrl(jsonObject.getString("payNotifyUrl"));

            // The VIP level is the literal "vip3" whatever the JSON holds.
            payParams.setVip("vip3");//游戏角色vip等级

            // channelZoneId is optional and is set only when present and non-empty.
            if (jsonObject.has("channelZoneId")) {
                String channelZoneId = jsonObject.getString("channelZoneId");
                if (channelZoneId != null && !channelZoneId.equals("")) {
                    payParams.setChannelZoneId(channelZoneId);
                }
            }

            String baseUrl = jsonObject.getString("baseUrl");

            LYPlatform.getInstance().startOrderAndPay(activity, payParams, baseUrl);

        }catch (JSONException e){
            Log.d("CmgeSdk","Pay Exception: " + e.toString());
            throw e;
        }catch (Exception e){
            Log.d("CmgeSdk","Pay Exception: " + e.toString());
        }
    }


    /**
     * Shorter variant: reads no account, server or role fields, uses MainActivity.currentactivity
     * instead of a passed activity, and calls startOrderAndPayAccOnly; exceptions are handled as
     * in the other Pay.
     */
    public static void Pay(String strdata) throws JSONException{
        try{
            Log.d("Pay", "Pay data: "+ strdata);
            JSONObject jsonObject = new JSONObject(strdata);
            MPPayParams payParams = new MPPayParams();

            payParams.setGameUid(jsonObject.getString("gameUID"));
            payParams.setFeepointId(jsonObject.getInt("goodID"));
            payParams.setPropId(jsonObject.getString("itemID"));     //游戏中的商品id

            payParams.setMoney(jsonObject.getInt("money") * 100);
            payParams.setPropName(jsonObject.getString("goodName"));
            payParams.setProductDesc(jsonObject.getString("goodDesc"));
            payParams.setCpExtendParam(jsonObject.getString("cpExtendParam"));
            payParams.setPayNotifyUrl(jsonObject.getString("payNotifyUrl"));

            if (jsonObject.has("channelZoneId")) {
                String channelZoneId = jsonObject.getString("channelZoneId");
                if (channelZoneId != null && !channelZoneId.equals("")) {
                    payParams.setChannelZoneId(channelZoneId);
                }
            }

            String baseUrl = jsonObject.getString("baseUrl");
            LYPlatform.getInstance().startOrderAndPayAccOnly(MainActivity.currentactivity, payParams, baseUrl);

        }catch (JSONException e){
            Log.d("Pay",e.toString());
            throw e;
        }catch (Exception e){
            Log.d("Pay",e.toString());
        }
    }

    //展示公告
    public static void ShowNotice(){
        //设置触发公告的点
        LYPlatform.getInstance().showNotice(NoticeSceneId.BEFORE_ACCOUNT_LOGIN, new IAnnouncementListener() {
            // Every listener method here only logs; no notice event is forwarded to Unity.
            @Override
            public void onAnnouncementDismiss(int i, String s) {
                Log.i(CMGESDK, "onAnnouncementDismiss = " + i + "  msg = " + s);
            }

            @Override
            public void onAnnouncementShow(AnnouncementType announcementType, HashMap<String, Object> hashMap) {
                Log.i(CMGESDK, "onAnnouncementShow = " + announcementType + "  data = " + hashMap);
            }

            @Override
            public void onAnnouncementClick(AnnouncementType announcementType, HashMap<String, Object> hashMap) {
                Log.i(CMGESDK, "onAnnouncementClick = " + announcementType + "  data = " + hashMap);
            }

            @Override
            public void onAnnouncementDataTrack(JSONObject jsonObject) {
                Log.i(CMGESDK, "onAnnouncementDataTrack = " + jsonObject);
            }
        });
    }

    // APP进入后台暂停
    public static void OnPause(){
        // Forwarded so the streaming session follows the app's background state; OnResume is its
        // counterpart.
        WLCGConfig.onPause();
    }

    //APP重新回到前台
    public static void OnResume(){
        WLCGConfig.onResume();
    }

    public static int GetMediaCodecType(){
        // Returns WLCGConfig's codec type unchanged to the caller.
        return WLCGConfig.getMediaCodecType();
    }

    /**
     * Stores the string on MainActivity; nothing in this class reads it back.
     */
    public static void SetSafeRectRange(String safeRectRange) {
        ((MainActivity) UnityPlayer.currentActivity).safeRectRange = safeRectRange;
    }

    public static void SetCloudServerInfo(String cloudServerInfo){
        Log.e("SetCloudServerInfo", "SetCloudServerInfo cloudServerInfo =   " + cloudServerInfo);
        ((MainActivity) UnityPlayer.currentActivity).cloudServerInfo = cloudServerInfo;
    }

    //拿到游戏服务大区列表
    public static void GetNode(){
        // The result arrives later through callBackListener, not as a return value.
        WLCGConfig.getNodeList(callBackListener);
    }

    public static void SendMSGToGame(String value){
        ((MainActivity) UnityPlayer.currentActivity).resolution_value = value;
    }

    /**
     * @param ischeck 是否勾选 ，记住账号密码
     * @param param 在ICallBack中返回的bindParam
     */
    public static void SetDefaultUser(String ischeck, String param){
        // The result reaches CmgeSdkMono.OnSetDefaultUser as the string "true" or "false".
        LYPlatform.getInstance().setDefaultUser(UnityPlayer.currentActivity, ischeck, param, new ICloseCallback() {
            @Override
            public void onSuccess() {
                UnityPlayer.UnitySendMessage("CmgeSdkMono","OnSetDefaultUser","true");
            }
            @Override
            public void onFailed() {
                UnityPlayer.UnitySendMessage("CmgeSdkMono","OnSetDefaultUser","false");
            }
        });
    }

    // 取消绑定账号
    public static void UnbindUserInfo() {
        // Like SetDefaultUser, it reports to CmgeSdkMono, here via OnUnbindUserInfo with "true" or
        // "false".
        LYPlatform.getInstance().unbindUserInfo(UnityPlayer.currentActivity, new ICloseCallback() {
            @Override public void onSuccess() {
                UnityPlayer.UnitySendMessage("CmgeSdkMono","OnUnbindUserInfo","true");
            }
            @Override public void onFailed() {
                UnityPlayer.UnitySendMessage("CmgeSdkMono","OnUnbindUserInfo","false");
            }
        });
    }

    //扫码登录
    public static void ScanQRCode() {
        LYPlatform.getInstance().scanQRCode(MainActivity.currentactivity);
    }


    /**
     * 游戏内弹出提示信息
     */
    public static void ShowTipsInGame(String info){
        Log.d(WLSDK, "ShowTipsInGame info: " + info);
        // These two lines log the byte length in the default charset and in UTF-8 side by side; on
        // Android both are UTF-8, so the lengths match.
        Log.d(WLSDK, "ShowTipsInGame, infoBytes: " + new String(info.getBytes()) + " Length: " + info.getBytes().length);
        Log.d(WLSDK, "ShowTipsInGame, infoBytes UTF8: " + new String(info.getBytes(StandardCharsets.UTF_8)) + " Length: " + info.getBytes(StandardCharsets.UTF_8).length);
        // The payload is encoded with the platform default charset, and the length argument is
        // that array's length.
        WLCGConfig.sendDataToGameWithKey("ShowTipsInGame", info.getBytes(), info.getBytes().length);
    }

    /**
     * @param ackKey 消息的Key
     * @param ackMsg 消息的内容
     * 发送通用消息
     */
    public static void SendDataToGameWithKey(String ackKey, String ackMsg){
        Log.d(WLSDK, "SendDataToGameWithKey key: " + ackKey + " message:" + ackMsg);
        // A null ackMsg throws NullPointerException here, before anything is sent.
        byte[] data = ackMsg.getBytes();
        WLCGConfig.sendDataToGameWithKey(ackKey, data, data.length);
    }

    public static void InitWLSDK(String wlPaasUrl, String wlTenantKey, String wlParameters){
        //WLPluginInstallListener:安装过程中的监听
        WLPluginInstallListener wlPluginInstallListener = new WLPluginInstallListener() {
            @Override
            public void installPluginResult(WLPluginInstallResult wlPluginInstallResult) {
                try{
                    // Only codes 110 and 220 send WLPluginInstallResult to Unity; any other code
                    // is ignored.
                    switch (wlPluginInstallResult.installResultCode){
                        case 110: //安装成功
                            Log.d(WLSDK,"Install success");
                            UnityPlayer.UnitySendMessage("Main Camera","WLPluginInstallResult","true");
                            break;
                        case 220: //安装异常
                            Log.d(WLSDK,"Install fail");
                            UnityPlayer.UnitySendMessage("Main Camera","WLPluginInstallResult","false");
                            break;
                    }
                }catch (Exception e){
                    Log.d(WLSDK, "installResultCode Exception: " + e.toString());
                }
            }
        };
        //初始化WLSDK
        paasUrl = wlPaasUrl;
        tenantKey = wlTenantKey;
        parameters = wlParameters;
        // Logs the url and tenant key, not the parameters string.
        Log.i("SetPackageType ", "wlPassurl = " + paasUrl + " wlTenanKey = " + tenantKey);
        Log.i("getApplication  ", "getApplication = " + LYSDK.getInstance().getApplication());
        try{
            // A failure here is reported to Unity as "false" and ends the init.
            WLCGConfig.init(paasUrl, LYSDK.getInstance().getApplication(), tenantKey, parameters, wlPluginInstallListener);
        }catch (Exception e){
            Log.d(WLSDK, "WLCGConfig.init() Exception: " + e);
            UnityPlayer.UnitySendMessage("Main Camera","WLCGConfigInitResult","false");
            return;
        }
        //第一个参数：是否开启debug窗口
        WLCGConfig.openDebug(false,2);
        //串流断开时，返回最后一次的游戏数据的开关
        WLCGConfig.openVerificationForLastGameData(true);
        // Reached only when init returned; the real plugin outcome arrives later through
        // WLPluginInstallResult.
        UnityPlayer.UnitySendMessage("Main Camera","WLCGConfigInitResult","true");
    }

    public static void ExitGame(){
        WLCGConfig.exitGame();
    }
    /*
     * 拿到游戏业务数据
     */
    public static String GetBizData(){
        return WLCGConfig.getBizData();
    }
    /*
     * 拿到游戏扩展数据
     */
    public static String GetExtData(){
        return WLCGConfig.getExtData();
    }

    /**
     * The message must be a JSON object: fastjson parses it only to log content, time and boxtype,
     * and a parse failure throws before anything is sent.
     */
    public static void ShowMessageBoxInGame(String msg){
        Log.d(WLSDK, "ShowMessageBoxInGame: " + msg);
        com.alibaba.fastjson.JSONObject json = JSON.parseObject(msg);
        Log.d(WLSDK, String.format("content: %s, time: %d, boxtype: %d", json.getString("content"), json.getInteger("time"), json.getInteger("boxtype")));
        // The original string, not the parsed object, is what goes to the game, encoded in the
        // default charset.
        WLCGConfig.sendDataToGameWithKey("ShowMessageBoxInGame", msg.getBytes(), msg.getBytes().length);
    }


    /**
     * @param type 协议类型
     */
    public static void showProtocol(String type){
        // Integer.parseInt throws NumberFormatException for non-numeric text; "3" becomes protocol
        // type 3.
        int num = Integer.parseInt(type);
        Log.d(WLSDK, "showProtocal type: " + num);
        LYPlatform.getInstance().showWebProtocol(MainActivity.currentactivity,num);
    }


    /**
    * 是否开启超分辨率
    */
    public static void openSuperResolution(boolean isOpen)
    {
        WLCGConfig.openSuperResolution(isOpen);
    }

    //前面的插入图片的按钮带动的XjlmWebView
    public static void showXjlmWebView(String url,String header,String imageLocation){
        // The header argument must be a JSON object; its keys and values become the web view's
        // header map.
        HashMap headers_map = JSON.parseObject(header, HashMap.class);
        // MainActivity loads the bitmap from imageLocation; it is passed to the web view with the
        // url and headers.
        Bitmap bmp = ((MainActivity) UnityPlayer.currentActivity).getBitmapFromFile(imageLocation);
        // Closing the view sends an empty string to OnXjlmWebViewClose; action results are
        // forwarded verbatim to OnXjlmActionResult.
        LYPlatform.getInstance().showXjlmWebView(url, headers_map, bmp, new IWebViewCallBack() {
            @Override
            public void onWebViewClose() {
                UnityPlayer.UnitySendMessage("CmgeSdkMono","OnXjlmWebViewClose","");
            }
            @Override
            public void onActionResult(String s) {
                UnityPlayer.UnitySendMessage("CmgeSdkMono","OnXjlmActionResult", s);
            }
        });
    }

    /**
     * 显示绑定游戏账号弹窗
     * @param sceneid 绑定场景
     */
    public static void ShowBindWegameView(int sceneid){
        // Each call starts a new thread that reads the current activity and opens the bind view
        // from there, so this method returns before the view appears.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainActivity activity = (MainActivity) UnityPlayer.currentActivity;
                LYPlatform.getInstance().showBindUserView(activity, sceneid, new ICloseCallback() {
                    @Override
                    public void onSuccess() {
                        // Bind success and failure both go to Main Camera.OnBindWegameResult, as
                        // "true" or "false".
                        UnityPlayer.UnitySendMessage("Main Camera", "OnBindWegameResult", "true");
                    }

                    @Override
                    public void onFailed() {
                        UnityPlayer.UnitySendMessage("Main Camera", "OnBindWegameResult", "false");
                    }
                });
            }
        }).start();
    }

    /**
     * 拉取绑定信息的接口，结果转发给Unity
     */
    public static void ReqBindWegameInfo(){
        // Runs the query on a new thread; the bind info string later reaches Main
        // Camera.OnGetBindWegameInfo unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainActivity activity = (MainActivity) UnityPlayer.currentActivity;
                LYPlatform.getInstance().queryBindUserInfo(activity, new ICallBack() {
                    @Override
                    public void onResult(String s) {
                        Log.i("onGameData", "ReqBindWegameInfo onResult  = " + s);
                        UnityPlayer.UnitySendMessage("Main Camera", "OnGetBindWegameInfo", s);
                    }
                });

            }
        }).start();
    }

    /**
     * 将语音信息转换成byte[]发给游戏
     */
    public static void SetGmeVoiceInfo(String jsonString){
        // Sends the JSON text under key "GmeVoice" as default-charset bytes.
        WLCGConfig.sendDataToGameWithKey("GmeVoice", jsonString.getBytes(), jsonString.getBytes().length);
    }

    /**
     * Unlike the other methods this one is not static, so Unity needs an SDKManage instance to
     * call it; it delegates to MainActivity.SDKStartGame.
     */
    public void SDKStartGame(int type, String info, int value1, int value2){
        ((MainActivity) UnityPlayer.currentActivity).SDKStartGame(type, info, value1, value2);
    }
}
