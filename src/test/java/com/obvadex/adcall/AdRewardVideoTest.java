/*
 * Plays a reward video through AdLauncher.loadRewardVideo with either a RewardVideoListener or a
 * VideoEventListener as the recorder. Both listener kinds must see the same seven callbacks after
 * one second of looper time. setUp resets the PreloadRewardVideoAd singleton's fields and re-inits
 * AdManager, since both persist between tests.
 */
package com.obvadex.adcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.common.adsdk.listener.RewardVideoListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.optimize.preload.PreloadRewardVideoAd;
import com.helper.adhelper.listener.VideoEventListener;
import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.appqmlfl.state.AdStateHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Reward video from AdLauncher through RewardVideoAdLoader, the facade and PreloadRewardVideoAd to
 * the caller's listener, with either listener kind.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRewardVideoTest {
    /**
     * Callback order of a video that loads, caches, shows, rewards, completes and closes.
     */
    static final String PLAYED = "[onAdLoad, onVideoCached, onAdStatus, onAdShow, onRewardVerify, onVideoComplete, onAdClose]";
    final Calls calls = new Calls();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextProvider.init(app);
        // Clears the shared preload singleton's cached ad, listener, dialog, play-now flag and
        // last close time.
        PreloadRewardVideoAd preload = PreloadRewardVideoAd.SingletonHolder.instance;
        preload.rewardVideoAd = null;
        preload.listener = null;
        preload.loadingDialog = null;
        preload.playNowRequested = false;
        preload.lastCloseTime = 0;
        AdManager.getInstance().initialized = false;
        AdManager.getInstance().init(app, "5001");
        Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    @Test
    public void rewardVideoPlaysToRewardListener() {
        AdLauncher.loadRewardVideo("2600", calls.of(RewardVideoListener.class));
        // The interstitial-full break is already on straight after the call, while the video is
        // still pending.
        assertEquals(true, OptimizeAdLoadManager.getInstance().interstitialFullBreak);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(PLAYED, calls.toString());
        // The fifth callback, onRewardVerify, receives true.
        assertEquals(true, calls.args.get(4)[0]);
        // The break is off again once the video has closed, and rewardVideoActive is false.
        assertFalse(OptimizeAdLoadManager.getInstance().interstitialFullBreak);
        assertFalse(AdStateHolder.getInstance().rewardVideoActive);
    }

    @Test
    public void rewardVideoPlaysToVideoEventListener() {
        VideoEventListener listener = calls.of(VideoEventListener.class);
        AdLauncher.loadRewardVideo("2600", listener);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(PLAYED, calls.toString());
        // The listener passed in ends up in the global listener. Calls' proxy compares by
        // identity, so this checks it is the same object.
        assertEquals(listener, AdManager.getInstance().globalListener.videoEventListener);
    }
}
