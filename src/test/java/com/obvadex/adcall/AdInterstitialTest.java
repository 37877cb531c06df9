/*
 * Plays interstitial-full ads through the AdLauncher entry points with a Calls recorder as the
 * InterstitialListener, and checks the callbacks. It also checks the "1" gate in AdStateHolder,
 * which closes while a select interstitial is pending and opens again once it closes or fails.
 * setUp re-inits AdManager and resets the state holder and the break flag, because each is a
 * singleton shared between tests.
 */
package com.obvadex.adcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.common.adsdk.listener.InterstitialListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.appqmlfl.state.AdStateHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Interstitial-full ads from AdLauncher through the facade and the mediation layer's
 * DnOptGroMoreInterstitialFull to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdInterstitialTest {
    /**
     * Callback order of an interstitial that loads, caches, shows and closes normally.
     */
    static final String PLAYED = "[onAdLoad, onAdCached, onAdStatus, onAdShow, onAdComplete, onAdClose]";
    final Calls calls = new Calls();
    Activity activity;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextProvider.init(app);
        // Clears the initialized flag so the init call below runs again in each test.
        AdManager.getInstance().initialized = false;
        AdManager.getInstance().init(app, "5001");
        AdStateHolder.getInstance().reset();
        // Clears the break that suspendedInterstitialEndsInShowFail switches on, so normal tests
        // can show.
        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void interstitialFullShownAtOnce() {
        AdLauncher.loadAndShowInterstitialFull(activity, "2606", calls.of(InterstitialListener.class));
        ShadowLooper.idleMainLooper();
        assertEquals(PLAYED, calls.toString());
    }

    @Test
    public void selectInterstitialOpensTheGateAgainAfterClose() {
        AdLauncher.loadAndShowSelectInterstitial(activity, "2604", "2605", calls.of(InterstitialListener.class));
        // The gate is closed as soon as the request is issued, before any looper time passes.
        assertFalse(AdStateHolder.getInstance().isAllowed("1"));
        ShadowLooper.idleMainLooper();
        assertEquals(PLAYED, calls.toString());
        assertTrue(AdStateHolder.getInstance().isAllowed("1"));
    }

    @Test
    public void preloadedInterstitialShownFromCache() {
        AdLauncher.preloadInterstitialFull(activity, "2604", calls.of(InterstitialListener.class));
        ShadowLooper.idleMainLooper();
        assertEquals(PLAYED, calls.toString());
    }

    @Test
    public void preloadedInterstitialInListTracksState() {
        AdLauncher.preloadInterstitialFullInList(activity, "2604", calls.of(InterstitialListener.class));
        // The state holder reports loading straight after the call, before the looper has
        // delivered anything.
        assertTrue(AdStateHolder.getInstance().loading);
        ShadowLooper.idleMainLooper();
        assertEquals(PLAYED, calls.toString());
        assertTrue(AdStateHolder.getInstance().isAllowed("1"));
    }

    @Test
    public void suspendedInterstitialEndsInShowFail() {
        // A null second id is accepted; only "2604" is used.
        AdLauncher.loadAndShowSelectInterstitial(activity, "2604", null, calls.of(InterstitialListener.class));
        // The break is switched on after the request is queued but before the looper runs. Load
        // and cache still succeed, and the show ends in onAdShowFail.
        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(true);
        ShadowLooper.idleMainLooper();
        assertEquals("[onAdLoad, onAdCached, onAdShowFail]", calls.toString());
        // The gate opens again even though the show failed.
        assertTrue(AdStateHolder.getInstance().isAllowed("1"));

        // The in-list preload path is checked the same way with a fresh recorder. It also ends in
        // a failed show and leaves the gate open.
        Calls inList = new Calls();
        AdLauncher.preloadInterstitialFullInList(activity, "2604", inList.of(InterstitialListener.class));
        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(true);
        ShadowLooper.idleMainLooper();
        assertEquals("[onAdLoad, onAdCached, onAdShowFail]", inList.toString());
        assertTrue(AdStateHolder.getInstance().isAllowed("1"));
    }
}
