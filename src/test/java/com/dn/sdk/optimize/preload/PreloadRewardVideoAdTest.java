/*
 * Drives rewarded video through OptimizeAdLoadManager.loadRewardVideo with a Calls recorder as the
 * listener, then advances the Robolectric main looper so posted callbacks are delivered. Each test
 * checks both the recorded callback order and the state left on the shared PreloadRewardVideoAd
 * singleton. That singleton and DnGlobalVariableParams outlive a single test, so setUp clears
 * their fields and re-inits the manager first. Tests that change rewardVideoPlatFormType set it
 * back to "2" afterwards so later tests see the default.
 */
package com.dn.sdk.optimize.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.OptimizeLoadingDialog;
import com.dn.sdk.listener.DnOptimizeRewardVideoListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.adcall.Calls;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Reward video from the facade through PreloadRewardVideoAd and the mediation layer to the GroMore
 * stand-in and back to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PreloadRewardVideoAdTest {

    /**
     * The full callback order of a played ad, compared with Calls.toString(), which prints the
     * recorded method names as a list.
     */
    static final String PLAYED = "[onAdLoad, onVideoCached, onAdStatus, onAdShow, onRewardVerify, onVideoComplete, onAdClose]";

    /**
     * The same singleton instance the facade works on, so its package-visible fields can be reset
     * and inspected directly.
     */
    PreloadRewardVideoAd preload = PreloadRewardVideoAd.SingletonHolder.instance;

    @Before
    public void setUp() {
        // Every field a previous test may have set is cleared here, so no cached ad, listener,
        // dialog or flag carries over into the next test.
        preload.rewardVideoAd = null;
        preload.listener = null;
        preload.loadingDialog = null;
        preload.playNowRequested = false;
        preload.cacheSuccess = false;
        preload.errorOccurred = false;
        preload.lastCloseTime = 0;
        // Marks the init as not done, so every test starts from the same global init state.
        DnGlobalVariableParams.getInstance().optInitSuccess = false;
        OptimizeAdLoadManager.getInstance().init(RuntimeEnvironment.getApplication(), "5001", false, "", "", "");
        // A running FragmentActivity exists before each test; the dialog test later checks isAdded
        // on the loading dialog.
        Robolectric.buildActivity(FragmentActivity.class).setup();
    }

    /**
     * Starts a play-now request (preload flag false) and runs one second of main-looper time. The
     * returned Calls holds whatever callbacks arrived in that second, in order.
     */
    private Calls play(String positionId) {
        Calls calls = new Calls();
        OptimizeAdLoadManager.getInstance().loadRewardVideo(new RequestInfo(positionId, 10000), false,
                calls.of(DnOptimizeRewardVideoListener.class));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return calls;
    }

    @Test
    public void playNowRunsThroughGroMoreAndThroughAdsdk() {
        // Runs once for each platform type, "2" and "3", calling setUp again so the second pass
        // starts clean. The position ids become "9452" and "9453".
        for (String type : new String[]{"2", "3"}) {
            setUp();
            DnGlobalVariableParams.getInstance().rewardVideoPlatFormType = type;
            Calls calls = play("945" + type);
            assertEquals(type, PLAYED, calls.toString());
            // The third recorded callback, onAdStatus, carries 10 as its first argument.
            assertEquals(10, calls.args.get(2)[0]);
            // the shown ad is dropped and the next one preloaded
            assertTrue(type, preload.rewardVideoAd.isReady());
            // Twenty more seconds of looper time must add no callback, such as a late error, so
            // the count stays at the seven in PLAYED.
            ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
            assertEquals(type, 7, calls.names.size());
        }
        // Restores the default type so other tests don't inherit "3".
        DnGlobalVariableParams.getInstance().rewardVideoPlatFormType = "2";
    }

    @Test
    public void preloadThenPlayNowPlaysTheCachedAd() {
        // With the preload flag true the ad is loaded and cached without calling the listener,
        // hence "[]" after the looper runs.
        Calls ignored = new Calls();
        OptimizeAdLoadManager.getInstance().loadRewardVideo(new RequestInfo("9452", 10000), true,
                ignored.of(DnOptimizeRewardVideoListener.class));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(preload.rewardVideoAd.isReady());
        assertEquals("[]", ignored.toString());
        // Keeps the native ad behind the cache. The play-now call below must reuse it, and
        // assertSame checks this before any looper time passes.
        ObvaDexAdNative cached = preload.nativeAd;

        Calls calls = new Calls();
        OptimizeAdLoadManager.getInstance().loadRewardVideo(new RequestInfo("9452", 10000), false,
                calls.of(DnOptimizeRewardVideoListener.class));
        assertSame(cached, preload.nativeAd);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(PLAYED, calls.toString());
    }

    @Test
    public void loadFailureEndsTheRequest() {
        // An empty position id makes the load fail with a single onAdError whose first argument is
        // 40006, and loading is no longer in progress.
        Calls failed = play("");
        assertEquals("[onAdError]", failed.toString());
        assertEquals(40006, failed.args.get(0)[0]);
        assertFalse(preload.rewardVideoAd.isLoading());

        // a later show that gets no answer is still reported
        Calls silent = new Calls();
        // The listener is set directly and showRewardVideoAd is called with nothing loaded. After
        // six seconds of looper time, the only callback is onAdError with code 90001.
        preload.listener = silent.of(DnOptimizeRewardVideoListener.class);
        preload.showRewardVideoAd();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals("[onAdError]", silent.toString());
        assertEquals(90001, silent.args.get(0)[0]);

        // A normal play afterwards still runs through the full sequence, so the failures left
        // nothing that blocks a later request.
        assertEquals(PLAYED, play("9452").toString());
    }

    @Test
    public void adsdkInitFailureEndsTheRequest() {
        // Platform type "3" with an empty appId makes the load end in onAdError.
        DnGlobalVariableParams.getInstance().rewardVideoPlatFormType = "3";
        DnGlobalVariableParams.getInstance().appId = "";
        Calls failed = play("9453");
        // The type is restored before the asserts, so a failing assert can't leave "3" set for
        // other tests.
        DnGlobalVariableParams.getInstance().rewardVideoPlatFormType = "2";
        assertEquals("[onAdError]", failed.toString());
        assertFalse(preload.rewardVideoAd.isLoading());
    }

    @Test
    public void loadingDialogShowsForPlayNowAndCacheSuccessTaskDismissesIt() {
        Calls calls = new Calls();
        OptimizeAdLoadManager.getInstance().loadRewardVideo(new RequestInfo("9452", 10000), false,
                calls.of(DnOptimizeRewardVideoListener.class));
        // Runs only the tasks that are already due, with no clock advance, so the dialog can be
        // checked while the request is still open.
        ShadowLooper.idleMainLooper();
        OptimizeLoadingDialog dialog = preload.loadingDialog;
        assertTrue(dialog.isAdded());
        // The dismiss task is run by hand on the singleton rather than waiting for a cache result.
        new CacheSuccessDismissTask(preload).run();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }
}
