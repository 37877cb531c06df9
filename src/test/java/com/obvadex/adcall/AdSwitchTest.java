/*
 * Switches ads off through an AdConfigBean whose spread and video lists are empty, then checks
 * three things. Splash and reward video calls complete without a loader request,
 * AdManager.releaseAds clears the loaders, and AdActivityFilter matches by class name and type.
 * ConfigManager and AdInterceptor are singletons, so the config is set in setUp and removed in
 * tearDown, with the interceptor re-inited both times.
 */
package com.obvadex.adcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.EventListener;
import com.common.adsdk.listener.RewardVideoListener;
import com.common.adsdk.listener.SplashListener;
import com.common.adsdk.listener.TemplateListener;
import com.helper.adhelper.config.adidconfig.dto.AdConfigBean;
import com.obvadex.ads.core.PlaceholderAdLoader;
import com.obvadex.ads.core.SplashAdLoader2;
import com.obvadex.appqmlfl.ads.AdSdkManager;
import com.obvadex.appqmlfl.config.ConfigManager;
import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.appqmlfl.interceptor.AdInterceptor;
import com.obvadex.appqmlfl.request.AdRequest2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Ads switched off by the ad-id config (an empty list for the type), the release of the loaders,
 * and the page filter.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSwitchTest {
    final Calls calls = new Calls();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextProvider.init(app);
        // Empty spread and video lists turn those ad types off in the ad-id config.
        AdConfigBean config = new AdConfigBean();
        config.spread = new ArrayList<>();
        config.video = new ArrayList<>();
        ConfigManager.getInstance().setAdConfig(config);
        AdManager.getInstance().initialized = false;
        AdManager.getInstance().init(app, "5001");
        // Releases loaders left by earlier tests so each test starts without them.
        AdManager.getInstance().releaseAds();
        AdInterceptor.getInstance().init();
    }

    @After
    public void tearDown() {
        // Removes the config so tests in other classes don't see ads switched off.
        ConfigManager.getInstance().setAdConfig(null);
        AdInterceptor.getInstance().init();
    }

    @Test
    public void switchedOffSplashMovesOnWithoutRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().loadSplash(7000, calls.of(SplashListener.class));
        AdRequest2 request = new AdRequest2();
        request.adType = AdType.SPLASH;
        request.id = "2599";
        AdManager.getInstance().showSplash(activity, request, new FrameLayout(activity));
        ShadowLooper.idleMainLooper();
        // The listener gets onAdDismissed and turnToNext with no load callbacks.
        assertEquals("[onAdDismissed, turnToNext]", calls.toString());
        // A null positionId on the splash ad shows that no request reached it.
        assertNull(AdManager.getInstance().splashAd.positionId);
    }

    @Test
    public void switchedOffFeedTemplateRequestsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The event listener writes into the same recorder, so "[]" below shows that neither
        // events nor template callbacks fired for the empty id.
        AdSdkManager.getInstance().setEventListener(calls.of(EventListener.class));
        AdLauncher.loadFeedTemplate(activity, "", calls.of(TemplateListener.class));
        ShadowLooper.idleMainLooper();
        assertEquals("[]", calls.toString());
    }

    @Test
    public void switchedOffRewardVideoGrantsRewardOrShowsItsTip() {
        AdLauncher.loadRewardVideo("2600", calls.of(RewardVideoListener.class));
        ShadowLooper.idleMainLooper();
        // With video off and no tip message, the caller is given the reward directly:
        // onRewardVerify receives true, then onAdClose.
        assertEquals("[onRewardVerify, onAdClose]", calls.toString());
        assertEquals(true, calls.args.get(0)[0]);
        // The reward loader never got an ad unit id, so no request was made.
        assertNull(AdSdkManager.getInstance().getRewardVideoLoader().adUnitId);

        // Once a tip message is set, the switched-off video shows it as a toast instead and calls
        // no listener method.
        ConfigManager.getInstance().getAdConfig().tipMessage = "Videos are off today";
        Calls tipped = new Calls();
        AdLauncher.loadRewardVideo("2600", tipped.of(RewardVideoListener.class));
        ShadowLooper.idleMainLooper();
        assertEquals("Videos are off today", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", tipped.toString());
        assertNull(AdSdkManager.getInstance().getRewardVideoLoader().adUnitId);
    }

    @Test
    public void releaseAdsReleasesTheLoaders() {
        // A null listener is passed so that only the loader creation matters here.
        AdManager.getInstance().loadSplash(7000, null);
        // Keeps the splash loader so its listener can be checked after release.
        SplashAdLoader2 splash = AdSdkManager.getInstance().splashLoader;
        AdLauncher.loadFeedTemplate("", null);
        // The placeholder loader is set by hand so release has one to clear.
        AdSdkManager.getInstance().placeholderLoader = new PlaceholderAdLoader();
        AdManager.getInstance().releaseAds();
        assertNull(AdSdkManager.getInstance().splashLoader);
        assertNull(AdSdkManager.getInstance().feedTemplateLoader);
        assertNull(AdSdkManager.getInstance().placeholderLoader);
        // Release also clears the listener of the splash loader it dropped.
        assertNull(splash.listener);
    }

    @Test
    public void adActivityFilterByNameAndType() {
        // Whether an activity counts depends on its class name and the type: WithDrawalActivity
        // counts for type 2 but not type 1, while GiftBagActivity and other packages don't count.
        assertTrue(AdActivityFilter.isAdActivity("com.obvadex.main.ui.MainActivity", 0));
        assertTrue(AdActivityFilter.isAdActivity("com.obvadex.withdrawal.WithDrawalActivity", 2));
        assertFalse(AdActivityFilter.isAdActivity("com.obvadex.withdrawal.WithDrawalActivity", 1));
        assertFalse(AdActivityFilter.isAdActivity("com.obvadex.giftbag.GiftBagActivity", 2));
        assertFalse(AdActivityFilter.isAdActivity("com.other.Activity", 0));
    }
}
