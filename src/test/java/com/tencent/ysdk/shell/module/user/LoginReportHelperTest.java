/*
 * Calls both forms of reportUserLoginRequest after initialising YSDKSystem with an offer id and
 * channel, then reads the caller's map and the stat log.
 */
package com.tencent.ysdk.shell.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.shell.framework.YSDKSystem;
import com.tencent.ysdk.shell.module.stat.StatHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginReportHelperTest {

    @Test
    public void bothFormsHandTheLoginRequestToStats() {
        YSDKSystem.getInstance().init(RuntimeEnvironment.getApplication(), "offer-7", "channel-3");
        Map<String, String> data = new HashMap<>();
        data.put("loginType", "old");
        // The map form writes into the caller's map: loginType "old" becomes "QQ", and offerid and
        // channel are added from the init values.
        LoginReportHelper.reportUserLoginRequest(0, "QQ", data, ePlatform.QQ);
        // The form without a map still logs loginType=WX and the offer id, so it builds its own
        // map.
        LoginReportHelper.reportUserLoginRequest(5, "WX", ePlatform.WX);

        assertEquals("QQ", data.get("loginType"));
        assertEquals("offer-7", data.get("offerid"));
        assertEquals("channel-3", data.get("channel"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(StatHelper.TAG);
        // There is one log line per call, in call order; platform=1 and platform=2 come from
        // ePlatform.QQ and ePlatform.WX.
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg, logs.get(0).msg.startsWith("YSDK_User_Login_Request code=0 msg=user login request platform=1"));
        assertTrue(logs.get(1).msg, logs.get(1).msg.contains("code=5") && logs.get(1).msg.contains("platform=2")
                && logs.get(1).msg.contains("loginType=WX") && logs.get(1).msg.contains("offerid=offer-7"));
    }
}
