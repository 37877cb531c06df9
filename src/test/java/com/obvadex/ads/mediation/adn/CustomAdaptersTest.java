/*
 * Creates each custom-network adapter by reflection from its class name, then loads it with a
 * GroMore slot and a GMCustomServiceConfig slot id. Each test advances the main looper and reads
 * the adapter's calls list, where each report is written as a text entry such as
 * "loadSuccess:35.0". With setBiddingType(1) the success entry carries the price, which is set on
 * the network ad after load but before the looper runs. Ready status changes only after the looper
 * delivers the load and again after the ad is shown or destroyed.
 */
package com.obvadex.ads.mediation.adn;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.GMAdConstant.AdIsReadyStatus;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.obvadex.ads.mediation.adn.bd.CustomerBDInterstitialAdapter;
import com.obvadex.ads.mediation.adn.bd.CustomerBDNativeAdapter;
import com.obvadex.ads.mediation.adn.bd.CustomerBDRewardAdapter;
import com.obvadex.ads.mediation.adn.sigmob.CustomerSigmobInterstitialAdapter;
import com.obvadex.ads.mediation.adn.sigmob.CustomerSigmobRewardAdapter;
import com.obvadex.ads.mediation.adn.sigmob.CustomerSigmobSplashAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The six custom-network adapters driven the way GroMore drives them: created by class name,
 * loaded with a slot and a service config, asked if ready, shown, and their call* reports read.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomAdaptersTest {

    Activity activity;
    /**
     * Reward name "coin" and amount 2 appear in the reward report as "reward:true:coin:2.0".
     */
    GMAdSlotRewardVideo rewardSlot = new GMAdSlotRewardVideo.Builder().setRewardName("coin").setRewardAmount(2).build();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The unchecked cast lets each call site take the adapter type it assigns to.
     */
    private static <T> T create(String className) throws Exception {
        return (T) Class.forName("com.obvadex.ads.mediation.adn." + className).getConstructor().newInstance();
    }

    @Test
    public void rewardAdaptersLoadWithPriceAndPlayThrough() throws Exception {
        CustomerSigmobRewardAdapter sigmob = create("sigmob.CustomerSigmobRewardAdapter");
        // Bidding type 1 makes loadSuccess report the price, so ecpm "35" shows up as
        // "loadSuccess:35.0".
        sigmob.setBiddingType(1);
        sigmob.load(activity, rewardSlot, new GMCustomServiceConfig("sg-r"));
        sigmob.mWindRewardedVideoAd.setEcpm("35");
        // The load completes only when the looper runs, so the adapter is not ready straight after
        // load.
        assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, sigmob.isReadyStatus());
        ShadowLooper.idleMainLooper();
        assertEquals(AdIsReadyStatus.AD_IS_READY, sigmob.isReadyStatus());
        sigmob.showAd(activity);
        sigmob.mWindRewardedVideoAd.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[loadSuccess:35.0, cache, show, reward:true:coin:2.0, complete, close, click]",
                sigmob.calls.toString());

        // Without a bidding type, loadSuccess is recorded with no price.
        CustomerBDRewardAdapter baidu = create("bd.CustomerBDRewardAdapter");
        baidu.load(activity, rewardSlot, new GMCustomServiceConfig("bd-r"));
        ShadowLooper.idleMainLooper();
        assertEquals(AdIsReadyStatus.AD_IS_READY, baidu.isReadyStatus());
        baidu.showAd(activity);
        baidu.mRewardVideoAd.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[loadSuccess, cache, show, reward:true:coin:2.0, complete, close, click]",
                baidu.calls.toString());
        // After the ad has played it is no longer ready, and a second show adds "videoError" as
        // the eighth entry.
        assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, baidu.isReadyStatus());
        baidu.showAd(activity);
        assertEquals("videoError", baidu.calls.get(7));
    }

    @Test
    public void interstitialAdaptersLoadShowClickClose() throws Exception {
        CustomerBDInterstitialAdapter baidu = create("bd.CustomerBDInterstitialAdapter");
        baidu.setBiddingType(1);
        baidu.load(activity, new GMAdSlotInterstitial(), new GMCustomServiceConfig("bd-i"));
        baidu.mExpressInterstitialAd.setECPMLevel("12.5");
        ShadowLooper.idleMainLooper();
        assertEquals(AdIsReadyStatus.AD_IS_READY, baidu.isReadyStatus());
        // The click comes before the show here, and it is recorded in that order.
        baidu.mExpressInterstitialAd.performClick();
        baidu.showAd(activity);
        ShadowLooper.idleMainLooper();
        // a price that is no whole number bids 0
        assertEquals("[loadSuccess:0.0, click, show, close]", baidu.calls.toString());
        // onDestroy makes the adapter not ready.
        baidu.onDestroy();
        assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, baidu.isReadyStatus());
        // A load with the application context, not the activity, records "loadFail:40000" as the
        // sixth entry.
        baidu.load(activity.getApplicationContext(), new GMAdSlotInterstitial(), new GMCustomServiceConfig("bd-i"));
        assertEquals("loadFail:40000", baidu.calls.get(5));

        CustomerSigmobInterstitialAdapter sigmob = create("sigmob.CustomerSigmobInterstitialAdapter");
        sigmob.load(activity, new GMAdSlotInterstitial(), new GMCustomServiceConfig("sg-i"));
        ShadowLooper.idleMainLooper();
        sigmob.showAd(activity);
        sigmob.mWindInterstitialAd.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[loadSuccess, show, close, click]", sigmob.calls.toString());
    }

    @Test
    public void splashAndNativeAdapters() throws Exception {
        CustomerSigmobSplashAdapter splash = create("sigmob.CustomerSigmobSplashAdapter");
        splash.setBiddingType(1);
        splash.load(activity, new GMAdSlotSplash(), new GMCustomServiceConfig("sg-s"));
        // Ecpm "8" is reported as "loadSuccess:8.0".
        splash.mSplashAd.setEcpm("8");
        ShadowLooper.idleMainLooper();
        assertEquals(AdIsReadyStatus.AD_IS_READY, splash.isReadyStatus());
        FrameLayout container = new FrameLayout(activity);
        splash.showAd(container);
        ShadowLooper.idleMainLooper();
        container.getChildAt(0).performClick();
        // Three seconds of looper time lets the splash end: close is recorded and the container is
        // emptied.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, container.getChildCount());
        assertEquals("[loadSuccess:8.0, show, click, close]", splash.calls.toString());

        CustomerBDNativeAdapter feed = create("bd.CustomerBDNativeAdapter");
        feed.setBiddingType(1);
        GMAdSlotBaiduOption option = new GMAdSlotBaiduOption.Builder().setAppSid("sid").build();
        // The native slot is 600 by 300 with a Baidu option that carries an app sid.
        feed.load(activity, new GMAdSlotNative(600, 300, option), new GMCustomServiceConfig("bd-n"));
        feed.mBaiduNativeManager.setECPMLevel("40");
        ShadowLooper.idleMainLooper();
        // "loadSuccess:1" reports the number of loaded ads, and that ad's bidding price is the 40
        // set as the ECPM level.
        assertEquals("[loadSuccess:1]", feed.calls.toString());
        assertEquals(40.0, feed.loadedAds.get(0).getBiddingPrice(), 0);
    }

    @Test
    public void emptySlotIdFailsTheLoad() throws Exception {
        CustomerSigmobRewardAdapter sigmob = create("sigmob.CustomerSigmobRewardAdapter");
        // An empty slot id fails the Sigmob load with 600100 and the Baidu native load with 3040,
        // and the Sigmob adapter stays not ready.
        sigmob.load(activity, rewardSlot, new GMCustomServiceConfig(""));
        CustomerBDNativeAdapter feed = create("bd.CustomerBDNativeAdapter");
        feed.load(activity, new GMAdSlotNative(0, 0, new GMAdSlotBaiduOption()), new GMCustomServiceConfig(""));
        ShadowLooper.idleMainLooper();
        assertEquals("[loadFail:600100]", sigmob.calls.toString());
        assertEquals(AdIsReadyStatus.AD_IS_NOT_READY, sigmob.isReadyStatus());
        assertEquals("[loadFail:3040]", feed.calls.toString());
    }

}
