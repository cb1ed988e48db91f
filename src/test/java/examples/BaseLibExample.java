package examples;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.torrevan.baselib.utils.DeviceUtils;
import com.torrevan.baselib.utils.SharedPreferencesUtils;
import com.torrevan.baselib.view.captcha.util.ConstantUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * The base library's example: with a device id and a backup-domain time saved, the device values, the common request
 * parameters (from the manifest, assets and preferences), the user agent, a class lookup and the backup-domain check.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLibExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesUtils.saveValueToXML(context, "edfdeviceids", "deviceId", "device-1");
        SharedPreferencesUtils.saveValueToXML(context, ConstantUtils.XML_DOMAIN_FILE_NAME, ConstantUtils.DOMAIN_TIME,
                String.valueOf(System.currentTimeMillis()));
        DeviceUtils.init(context);
        System.out.println("getDeviceMsg: " + DeviceUtils.getDeviceMsg(context, Map.of("oaId", "oa-1", "aaId", "aa-1")));
        System.out.println("getCommonBean: " + JSON.toJSONString(DeviceUtils.getCommonBean()));
        System.out.println("getUserAgent: " + DeviceUtils.getUserAgent(context));
        System.out.println("getClass(java.util.HashMap): " + ConstantUtils.getClass("java.util.HashMap"));
        System.out.println("isValidateBackupDomain: " + ConstantUtils.isValidateBackupDomain(context));
    }
}
