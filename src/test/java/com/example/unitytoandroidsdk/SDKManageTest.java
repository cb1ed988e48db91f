/*
 * Robolectric tests that drive SDKManage through UnityHost.call, which picks a method by name and
 * argument count and converts string arguments to its parameter types. Results are read from
 * ShadowLog, one tag per collaborator. The Unity tag shows each callback as the object name and
 * the method with its argument. launch starts MainActivity, runs InitWLSDK once and clears the
 * log, so each test sees only its own lines.
 */
package com.example.unitytoandroidsdk;

import static examples.UnityHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The bridge as Unity calls it, on MainActivity as Robolectric launches it. */
@RunWith(RobolectricTestRunner.class)
public class SDKManageTest {
    /**
     * The order uses single quotes and unquoted keys, which org.json accepts. The Pay tests show
     * how its fields are renamed: goodID becomes feepointId, itemID becomes propId, goodName
     * becomes propName and goodDesc becomes productDesc. The money value 6 is sent as 600.
     */
    private static final String ORDER = "{gameUID:'u1',sdkAccountId:'acc',goodID:3,itemID:'gem',serverId:'10',roleId:'r1',"
            + "money:6,roleLevel:9,roleName:'will',serverName:'s10',goodName:'gems',goodDesc:'d',cpExtendParam:'x',"
            + "payNotifyUrl:'http://127.0.0.1/n',baseUrl:'http://127.0.0.1/pay'}";

    @Before
    public void launch() throws Exception {
        // Setting up the activity runs onCreate, which sets MainActivity.currentactivity and
        // initializes LYSDK before any bridge call.
        Robolectric.buildActivity(MainActivity.class).setup();
        call("InitWLSDK", "http://127.0.0.1:9", "key", "params");
        // Clearing after init keeps InitWLSDK's own log lines out of every test's assertions.
        ShadowLog.clear();
    }

    /**
     * Returns the messages for one tag in the order they were logged, or an empty list when
     * nothing was logged under it.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static String last(String tag) {
        List<String> logs = logs(tag);
        // Returns null rather than throwing when the tag has no lines, so assertEquals against an
        // absent log fails with a readable message.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1);
    }

    @Test
    public void startGameLogsInFirstThenStartsWithStoredValues() throws Exception {
        // isNeedCmgeshSDK starts true, so the login runs first. Its callback stores an account id
        // beginning with "guest-" before startCloudGame reads the three values set here.
        // SendMSGToGame's argument is the value that arrives as the resolution.
        call("SetSafeRectRange", "0,0,9,9");
        call("SetCloudServerInfo", "srv");
        call("SendMSGToGame", "720p");
        call("SDKStartGame", "1", "info", "2", "3");
        assertEquals("guest-", MainActivity.s_SdkAccountId.substring(0, 6));
        assertTrue(logs("LYPlatform").get(0).startsWith("login"));
        assertEquals("startGame type=1 info=info value1=2 value2=3 cloudServerInfo=srv resolution=720p safeRectRange=0,0,9,9",
                last("WLCGConfig"));
    }

    @Test
    public void closeLoginStartsGameWithoutLogin() throws Exception {
        // After CloseCMGESHSDKLogin, SDKStartGame skips the login, and nothing is logged under
        // LYPlatform.
        call("CloseCMGESHSDKLogin");
        call("SDKStartGame", "1", "info", "2", "3");
        assertEquals(List.of(), logs("LYPlatform"));
        assertTrue(last("WLCGConfig").startsWith("startGame type=1 info=info"));
    }

    @Test
    public void gameDataLastsUntilExitGame() throws Exception {
        call("SetCloudServerInfo", "srv");
        call("SDKStartGame", "1", "biz", "2", "3");
        // GetBizData gives back the info argument of the last SDKStartGame and GetExtData gives
        // back the cloud server info; after ExitGame, GetBizData returns null.
        assertEquals("biz", call("GetBizData"));
        assertEquals("srv", call("GetExtData"));
        call("ExitGame");
        assertEquals(null, call("GetBizData"));
    }

    @Test
    public void userCenterAndCustomerServiceOpenForTheLoggedInAccount() throws Exception {
        call("SDKStartGame", "1", "info", "2", "3");
        call("OpenUserCenter");
        // The user center opens for the account id that the login stored. Customer service then
        // logs a role with roleID 1112 and roleLevel 10, values that no call in this test
        // supplies.
        assertEquals("showAccountCenter account=" + MainActivity.s_SdkAccountId, last("LYPlatform"));
        call("OpenCustomer");
        assertEquals("isCanShowServicer true", last("isCanShowServicer"));
        assertTrue(last("LYPlatform").endsWith("{roleID=1112, roleName=will, roleLevel=10, serverID=10, serverName=server_10, vip=0}"));
    }

    @Test
    public void payStartsTheOrderInCents() throws Exception {
        // The Activity overload passes UnityPlayer.currentActivity, and the order is sent with
        // money multiplied by 100. The trailing "unpaid" is the result reported for the order.
        call("Pay", "activity", ORDER);
        assertEquals("startOrderAndPay " + UnityPlayer.currentActivity + " {gameUid=u1, sdkAccountId=acc, feepointId=3, "
                + "propId=gem, serverId=10, roleId=r1, money=600, roleLevel=9, roleName=will, serverName=s10, propName=gems, "
                + "productDesc=d, cpExtendParam=x, payNotifyUrl=http://127.0.0.1/n, vip=vip3} baseUrl=http://127.0.0.1/pay: unpaid",
                last("LYPlatform"));
    }

    @Test
    public void payFallsBackToTheLoginAccountAndTakesAnOptionalZone() throws Exception {
        call("SDKStartGame", "1", "info", "2", "3");
        // This covers three cases. An empty sdkAccountId falls back to s_SdkAccountId, and a
        // non-empty channelZoneId is appended after vip. An empty channelZoneId is left out
        // entirely. In org.json, put with null removes baseUrl, so reading it throws
        // JSONException, no order starts, and Pay logs the exception under CmgeSdk.
        call("Pay", "activity", new JSONObject(ORDER).put("sdkAccountId", "").put("channelZoneId", "z1").toString());
        assertTrue(last("LYPlatform").contains("sdkAccountId=" + MainActivity.s_SdkAccountId + ","));
        assertTrue(last("LYPlatform").contains("vip=vip3, channelZoneId=z1}"));
        ShadowLog.clear();
        call("Pay", "activity", new JSONObject(ORDER).put("channelZoneId", "").toString());
        assertFalse(last("LYPlatform").contains("channelZoneId"));
        ShadowLog.clear();
        call("Pay", "activity", new JSONObject(ORDER).put("baseUrl", null).toString());
        assertEquals(List.of(), logs("LYPlatform"));
        assertTrue(last("CmgeSdk").startsWith("Pay Exception: org.json.JSONException"));
    }

    @Test
    public void accountOnlyPayLeavesOutServerAndRole() throws Exception {
        // The one-argument Pay uses MainActivity.currentactivity and omits sdkAccountId, serverId,
        // roleId, roleLevel, roleName, serverName and vip. A missing baseUrl again starts no
        // order.
        call("Pay", new JSONObject(ORDER).put("channelZoneId", "z1").toString());
        assertEquals("startOrderAndPayAccOnly " + MainActivity.currentactivity + " {gameUid=u1, feepointId=3, propId=gem, "
                + "money=600, propName=gems, productDesc=d, cpExtendParam=x, payNotifyUrl=http://127.0.0.1/n, channelZoneId=z1} "
                + "baseUrl=http://127.0.0.1/pay: unpaid", last("LYPlatform"));
        ShadowLog.clear();
        call("Pay", new JSONObject(ORDER).put("baseUrl", null).toString());
        assertEquals(List.of(), logs("LYPlatform"));
    }

    @Test
    public void noticeForTheSceneBeforeAccountLoginIsDismissed() throws Exception {
        // ShowNotice asks for scene 6. With no notice for that scene, the dismiss callback logs
        // its message under CMGESDK.
        call("ShowNotice");
        assertEquals("showNotice scene=6", last("LYPlatform"));
        assertEquals("onAnnouncementDismiss = 0  msg = no notice for scene 6", last("CMGESDK"));
    }

    @Test
    public void pauseAndResumeReachTheCloudGame() throws Exception {
        // The pause and resume calls reach the cloud game with the paused flag set to true and
        // then false.
        call("OnPause");
        assertEquals("onPause paused=true", last("WLCGConfig"));
        call("OnResume");
        assertEquals("onResume paused=false", last("WLCGConfig"));
    }

    @Test
    public void mediaCodecTypeIsH264WithoutAnHevcDecoder() throws Exception {
        // This return value stands for H.264, as the test name states, when no HEVC decoder is
        // available.
        assertEquals(0, call("GetMediaCodecType"));
    }

    @Test
    public void initReportsThePluginInstall() throws Exception {
        // This second init runs after the one in launch. With an empty key, the plugin install
        // reports false while the config init still reports true, and both results go to the Unity
        // object Main Camera.
        call("InitWLSDK", "http://127.0.0.1:9", "key", "params");
        assertEquals(List.of("Main Camera.WLPluginInstallResult(true)", "Main Camera.WLCGConfigInitResult(true)"), logs("Unity"));
        assertTrue(logs("WLCGConfig").get(0).contains("application=" + UnityPlayer.currentActivity.getApplication()));
        ShadowLog.clear();
        call("InitWLSDK", "http://127.0.0.1:9", "", "params");
        assertEquals(List.of("Main Camera.WLPluginInstallResult(false)", "Main Camera.WLCGConfigInitResult(true)"), logs("Unity"));
    }

    @Test
    public void nodeListNeedsAnInit() throws Exception {
        // GetNode returns the URL from the last InitWLSDK as a JSON array, with its slashes
        // escaped; after an init with an empty URL, the list is empty.
        call("GetNode");
        assertEquals("Main Camera.GetServerNodeList([\"http:\\/\\/127.0.0.1:9\"])", last("Unity"));
        call("InitWLSDK", "", "", "");
        call("GetNode");
        assertEquals("Main Camera.GetServerNodeList()", last("Unity"));
    }

    @Test
    public void setDefaultUserFailsOnAnEmptyParam() throws Exception {
        // SetDefaultUser reports false when its second argument is empty and true otherwise.
        call("SetDefaultUser", "true", "p");
        assertEquals("CmgeSdkMono.OnSetDefaultUser(true)", last("Unity"));
        call("SetDefaultUser", "true", "");
        assertEquals("CmgeSdkMono.OnSetDefaultUser(false)", last("Unity"));
    }

    @Test
    public void bindQueryAndUnbindShareOneScene() throws Exception {
        // The scene id given to ShowBindWegameView is the one ReqBindWegameInfo returns.
        // UnbindUserInfo succeeds once and then fails, so the second call finds nothing left to
        // unbind.
        call("ShowBindWegameView", "3");
        call("ReqBindWegameInfo");
        call("UnbindUserInfo");
        call("UnbindUserInfo");
        assertEquals(List.of("Main Camera.OnBindWegameResult(true)", "Main Camera.OnGetBindWegameInfo({\"sceneId\":3})",
                "CmgeSdkMono.OnUnbindUserInfo(true)", "CmgeSdkMono.OnUnbindUserInfo(false)"), logs("Unity"));
    }

    @Test
    public void scanQRCodeUsesTheCurrentActivity() throws Exception {
        call("ScanQRCode");
        assertEquals("scanQRCode " + UnityPlayer.currentActivity, last("LYPlatform"));
    }

    @Test
    public void messagesReachTheGameAsBytes() throws Exception {
        // Each message reaches the game through sendDataToGameWithKey along with its byte length;
        // the two Chinese characters count as 6 bytes, 3 each. ShowTipsInGame, SetGmeVoiceInfo and
        // ShowMessageBoxInGame use fixed keys, and a message box that is not JSON sends nothing.
        call("ShowTipsInGame", "你好");
        call("SendDataToGameWithKey", "k", "m");
        call("SetGmeVoiceInfo", "{v:1}");
        call("ShowMessageBoxInGame", "{\"content\":\"c\",\"time\":3,\"boxtype\":1}");
        call("ShowMessageBoxInGame", "not json");
        assertEquals(List.of("sendDataToGameWithKey key=ShowTipsInGame data=你好 length=6",
                "sendDataToGameWithKey key=k data=m length=1", "sendDataToGameWithKey key=GmeVoice data={v:1} length=5",
                "sendDataToGameWithKey key=ShowMessageBoxInGame data={\"content\":\"c\",\"time\":3,\"boxtype\":1} length=36"),
                logs("WLCGConfig"));
    }

    @Test
    public void protocolTypeMustBeANumber() throws Exception {
        // showProtocol parses its argument as an int. "two" throws NumberFormatException, which
        // call returns instead of rethrowing.
        call("showProtocol", "2");
        assertEquals("showWebProtocol " + UnityPlayer.currentActivity + " type=2", last("LYPlatform"));
        assertTrue(call("showProtocol", "two") instanceof NumberFormatException);
    }

    @Test
    public void superResolutionSwitchReachesTheCloudGame() throws Exception {
        // The string argument arrives at the cloud game as the boolean superResolution flag.
        call("openSuperResolution", "true");
        assertEquals("openSuperResolution superResolution=true", last("WLCGConfig"));
    }

    @Test
    public void xjlmWebViewClosesWithNothingToShow() throws Exception {
        // With an image path that does not exist, the web view still opens with the header JSON
        // turned into a map, and Unity receives the close callback.
        call("showXjlmWebView", "http://127.0.0.1/w", "{\"a\":\"b\"}", "/nonexistent.png");
        assertTrue(last("LYPlatform").startsWith("showXjlmWebView url=http://127.0.0.1/w headers={a=b}"));
        assertEquals("CmgeSdkMono.OnXjlmWebViewClose()", last("Unity"));
    }
}
