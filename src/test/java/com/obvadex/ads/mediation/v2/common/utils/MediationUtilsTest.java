/*
 * Checks four behaviours of the mediation utilities. InitConfigParser writes the init JSON into
 * DnGlobalConfigParams and DnGlobalVariableParams and stores it in CacheStore, and a cached copy
 * can be applied again. BDAdSDKInitUtils starts the Baidu SDK once after a delay. DnLogUtils logs
 * only when both switches allow it. setUp puts every field back to a value unlike the one in
 * CONFIG, so each assert shows that a write happened.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Init config cache and parse, the one-time Baidu init and the gated log.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationUtilsTest {

    /**
     * Each setting in "data" differs from the setUp value, for example openLog 1 against 0 and
     * rewardVideoCallBackTimeOut 8 against 5.
     */
    static final String CONFIG = "{\"safety_on\":true,\"user\":{\"user_id\":\"u77\",\"register_time\":\"2024-01-02\"},"
            + "\"data\":{\"openLog\":1,\"printLogType\":2,\"personal_ads_type\":0,\"bdShowDownLoadDialog\":true,"
            + "\"rewardVideoCallBackTimeOut\":8}}";

    Application app;
    DnGlobalConfigParams config = DnGlobalConfigParams.getInstance();
    DnGlobalVariableParams vars = DnGlobalVariableParams.getInstance();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        vars.userId = null;
        vars.registerTime = null;
        config.safetyOn = false;
        config.openLog = 0;
        config.printLogType = 1;
        config.personal_ads_type = 1;
        config.bdShowDownLoadDialog = false;
        config.rewardVideoCallBackTimeOut = 5;
    }

    @Test
    public void applyConfigStoresAndCachedConfigReplays() {
        // Applies the config and stores it; the user id is also cached under DN_USER_ID.
        InitConfigParser.applyConfig(app, CONFIG, true);
        assertSettingsApplied();
        assertEquals("u77", CacheStore.get(app, "DN_USER_ID", ""));

        // setUp clears the in-memory values; loadCachedConfig then has to restore all of them from
        // the stored copy.
        setUp();
        InitConfigParser.loadCachedConfig(app);
        assertSettingsApplied();
    }

    private void assertSettingsApplied() {
        assertTrue(config.safetyOn);
        assertEquals("u77", vars.userId);
        assertEquals("2024-01-02", vars.registerTime);
        assertEquals(1, config.openLog);
        assertEquals(2, config.printLogType);
        assertEquals(0, config.personal_ads_type);
        assertTrue(config.bdShowDownLoadDialog);
        assertEquals(8, config.rewardVideoCallBackTimeOut);
    }

    @Test
    public void userIdInMemoryWinsAndConfigWithoutUserIsIgnored() {
        // A user id already in memory is kept over the one in the config, and it is the value
        // written to the cache.
        vars.userId = "own";
        InitConfigParser.applyConfig(app, CONFIG, true);
        assertEquals("own", vars.userId);
        assertEquals("own", CacheStore.get(app, "DN_USER_ID", ""));

        setUp();
        // Neither a config without a user block nor text that isn't JSON is applied, so openLog
        // stays 0 and the cache still holds CONFIG from above.
        InitConfigParser.applyConfig(app, "{\"data\":{\"openLog\":1}}", true);
        InitConfigParser.applyConfig(app, "not json", true);
        assertEquals(0, config.openLog);
        assertEquals(CONFIG, CacheStore.get(app, "DN_INIT_CONFIG_CACHE", ""));
    }

    @Test
    public void baiduSdkStartsOnceAfterItsDelay() {
        BDAdSDKInitUtils utils = BDAdSDKInitUtils.getInstance();
        utils.isAlreadInit = false;
        // Type 2 leads to personal ads being limited in the Baidu permission settings.
        config.personal_ads_type = 2;
        int before = BDAdConfig.getInitCount();
        utils.initSDK(app, "bd-app");
        // The second call adds no init, since the count rises by exactly one.
        utils.initSDK(app, "bd-app");
        // After 400 ms the init has not run; after 100 ms more (500 in all) it has.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertFalse(utils.isAlreadInit);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(utils.isAlreadInit);
        assertEquals(before + 1, BDAdConfig.getInitCount());
        assertTrue(MobadsPermissionSettings.isLimitPersonalAds());
    }

    @Test
    public void logPrintsOnlyWhenOpenAndTypeTwo() {
        ShadowLog.clear();
        // Nothing is logged with openLog 0, nor with openLog 1 and type 1. Only with openLog 1 and
        // printLogType 2 is a debug line printed, and the error line stays silent even then.
        DnLogUtils.d("DnTest", "closed");
        config.openLog = 1;
        DnLogUtils.d("DnTest", "type one");
        config.printLogType = 2;
        DnLogUtils.d("DnTest", "printed");
        DnLogUtils.e("DnTest", "error is silent");
        assertEquals(1, ShadowLog.getLogsForTag("DnTest").size());
        assertEquals("printed", ShadowLog.getLogsForTag("DnTest").get(0).msg);
    }
}
