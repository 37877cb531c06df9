/*
 * Drives two interstitial paths under Robolectric and checks the order of listener callbacks they
 * produce, using a Calls recorder. setUp clears the global opt-init flag, initialises the load
 * manager with app id "5001" and builds a resumed Activity. Each test then drains the main looper
 * so that posted callbacks arrive before its assertions run. The first test expects a full-screen
 * load to end in a single onAdError with code 40006. The second expects the plain interstitial
 * either to show straight after loading or to wait for an explicit show() call, depending on its
 * integer argument.
 */
package com.obvadex.ads.mediation.v2.opt.interstitial;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dn.sdk.listener.OptimizeInterstitialFullListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;
import com.obvadex.adcall.Calls;
import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnInterstitialProxyListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A failed interstitial-full load from the facade, and the plain interstitial, both through ADSDK
 * to the GroMore stand-in (the facade's interstitial-full shows are in AdInterstitialTest).
 */
@RunWith(RobolectricTestRunner.class)
public class DnOptGroMoreInterstitialTest {

    Activity activity;
    Calls calls = new Calls();

    @Before
    public void setUp() {
        // Reset before init so that a flag left true by an earlier test in the same JVM does not
        // change the load path.
        DnGlobalVariableParams.getInstance().optInitSuccess = false;
        OptimizeAdLoadManager.getInstance().init(RuntimeEnvironment.getApplication(), "5001", false, "", "", "");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void interstitialFullLoadFailureReachesListener() {
        OptimizeAdLoadManager.getInstance().loadAndShowInterstitialFullAd(activity,
                new RequestInfo("", 600, 900), calls.of(OptimizeInterstitialFullListener.class));
        // Callbacks are posted to the main looper, so without idling the recorder would still be
        // empty.
        ShadowLooper.idleMainLooper();
        assertEquals("[onAdError]", calls.toString());
        // args holds each recorded call's arguments in order: index 0 is the onAdError call, and
        // its first argument is the error code.
        assertEquals(40006, calls.args.get(0)[0]);
    }

    @Test
    public void plainInterstitialShowsOnLoadOrOnShow() {
        ObvaDexAD ad = new ObvaDexAD.Builder().setPositionId("9462").build();
        // With 1, the expected sequence runs all the way to onAdClosed without any show() call.
        new DnOptGroMoreInterstitial().loadInterstitialAd(activity, ad, null, 1,
                calls.of(DnInterstitialProxyListener.class));
        ShadowLooper.idleMainLooper();
        String shown = "[onAdLoad, onAdShow, groMoreCurrentAd, onAdStatus, onAdExposure, optDataReport, onAdClosed]";
        assertEquals(shown, calls.toString());

        Calls later = new Calls();
        DnOptGroMoreInterstitial interstitial = new DnOptGroMoreInterstitial();
        // With 2, loading stops after onAdLoad, so the same instance must be kept in order to call
        // show() on it.
        interstitial.loadInterstitialAd(activity, ad, null, 2, later.of(DnInterstitialProxyListener.class));
        ShadowLooper.idleMainLooper();
        assertEquals("[onAdLoad]", later.toString());
        interstitial.show();
        ShadowLooper.idleMainLooper();
        // After show(), the recorder holds the full sequence, onAdLoad included, which matches the
        // first case.
        assertEquals(shown, later.toString());
    }
}
