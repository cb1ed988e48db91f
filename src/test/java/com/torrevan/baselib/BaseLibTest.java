/*
 * Robolectric tests of the base library's device and backup-domain helpers, all run against the
 * test application context. They check that CommonBean takes its values from the manifest, the
 * assets, the preferences and Build. They check that getDeviceMsg renames its extra keys and reads
 * the saved device id. They also check that the backup domain counts as valid only for a saved
 * numeric time within the last 12 hours.
 */
package com.torrevan.baselib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import com.jtly.jtlyanalyticsV2.Point;
import com.torrevan.baselib.https.bean.CommonBean;
import com.torrevan.baselib.utils.DeviceUtils;
import com.torrevan.baselib.utils.SharedPreferencesUtils;
import com.torrevan.baselib.view.captcha.util.ConstantUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaseLibTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Empties the static recordBackupDomainTimeStr together with writing the time, so what an
     * earlier check left there does not carry into the next one.
     */
    private void saveDomainTime(String time) {
        ConstantUtils.recordBackupDomainTimeStr = "";
        SharedPreferencesUtils.saveValueToXML(context, ConstantUtils.XML_DOMAIN_FILE_NAME, ConstantUtils.DOMAIN_TIME, time);
    }

    @Test
    public void commonBeanCarriesTheAppsValuesAndTheSavedDeviceId() {
        DeviceUtils.init(context);
        CommonBean bean = DeviceUtils.getCommonBean();
        // The expected package, project id and channel are this test app's own manifest and asset
        // values.
        assertEquals("com.example.unitytoandroidsdk", bean.packageId);
        assertEquals("edf-project-1", bean.projectId);
        assertEquals("1001", bean.channelSortId);
        assertEquals(Point.getSessionId(context), bean.sessionId);
        // deviceModel joins the brand and the model with an underscore.
        assertEquals(Build.BRAND + "_" + Build.MODEL, bean.client.deviceModel);
        // The device id is saved after init, and it appears in the bean only once getDeviceMsg has
        // run.
        SharedPreferencesUtils.saveValueToXML(context, "edfdeviceids", "deviceId", "device-1");
        DeviceUtils.getDeviceMsg(context, Map.of());
        assertEquals("device-1", DeviceUtils.getCommonBean().deviceId);
    }

    @Test
    public void deviceMsgMapsOaIdAndAaIdAndReadsTheSavedDeviceId() {
        SharedPreferencesUtils.saveValueToXML(context, "edfdeviceids", "deviceId", "device-2");
        // Only oaId is given. It comes back under "oaid", while "aaid" is present with a null
        // value, and "uuid" carries the saved device id.
        Map<String, String> msg = DeviceUtils.getDeviceMsg(context, Map.of("oaId", "oa"));
        assertEquals("oa", msg.get("oaid"));
        assertTrue(msg.containsKey("aaid"));
        assertNull(msg.get("aaid"));
        assertEquals("device-2", msg.get("uuid"));
        assertEquals(WebSettings.getDefaultUserAgent(context), msg.get("userAgent"));
    }

    @Test
    public void userAgentIsTheWebViews() {
        assertEquals(WebSettings.getDefaultUserAgent(context), DeviceUtils.getUserAgent(context));
    }

    @Test
    public void getClassFindsKnownNamesOnly() {
        // A null name and an unknown name both give null rather than an exception; a known name
        // gives its Class.
        assertNull(ConstantUtils.getClass(null));
        assertNull(ConstantUtils.getClass("no.such.Type"));
        assertEquals(DeviceUtils.class, ConstantUtils.getClass("com.torrevan.baselib.utils.DeviceUtils"));
    }

    @Test
    public void backupDomainIsValidFor12Hours() {
        // A null context counts as invalid, and so do an empty time, a non-numeric time and an
        // expired one.
        assertFalse(ConstantUtils.isValidateBackupDomain(null));
        saveDomainTime("");
        assertFalse(ConstantUtils.isValidateBackupDomain(context));
        saveDomainTime(String.valueOf(System.currentTimeMillis()));
        assertTrue(ConstantUtils.isValidateBackupDomain(context));
        saveDomainTime("soon");
        assertFalse(ConstantUtils.isValidateBackupDomain(context));
        // Twelve hours is 12 * 60 * 60 * 1000 = 43,200,000 ms, and this time is saved 1 s past
        // that limit.
        saveDomainTime(String.valueOf(System.currentTimeMillis() - 12 * 60 * 60 * 1000 - 1000));
        assertFalse(ConstantUtils.isValidateBackupDomain(context));
        // The expired check clears both the cached string and the saved preference.
        assertEquals("", ConstantUtils.recordBackupDomainTimeStr);
        assertEquals("", SharedPreferencesUtils.getStringValueFormXML(context, ConstantUtils.XML_DOMAIN_FILE_NAME, ConstantUtils.DOMAIN_TIME));
    }
}
