/*
 * Runs splash, banner and feed-template ads through AdManager and AdLauncher with Calls recorders
 * as listeners. The tests check the callback order and the views placed in a FrameLayout that is
 * the activity's content view. Advancing the main looper with a duration lets timed steps, such as
 * the splash dismissal after five seconds, run. setUp re-inits AdManager each time because it is a
 * singleton.
 */
package com.obvadex.adcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.common.adsdk.listener.BannerListener;
import com.common.adsdk.listener.SplashListener;
import com.common.adsdk.listener.TemplateListener;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.appqmlfl.request.AdRequest2;
import com.common.adsdk.config.AdType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;

/**
 * Splash, banner and feed template from AdLauncher/AdManager through the facade and the GroMore
 * stand-in to the caller's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    final Calls calls = new Calls();
    Activity activity;
    FrameLayout container;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextProvider.init(app);
        // Clears the initialized flag so init runs again for this test.
        AdManager.getInstance().initialized = false;
        AdManager.getInstance().init(app, "5001");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // Making the container the content view attaches it to a window, which the feed-template
        // test needs for its show and exposure callbacks.
        activity.setContentView(container);
    }

    @Test
    public void splashShowsInContainerThenMovesOn() {
        // Registers the splash listener with 7000 first; showSplash then sends the request that
        // fills the container.
        AdManager.getInstance().loadSplash(7000, calls.of(SplashListener.class));
        AdRequest2 request = new AdRequest2();
        request.adType = AdType.SPLASH;
        request.id = "2599";
        AdManager.getInstance().showSplash(activity, request, container);
        ShadowLooper.idleMainLooper();
        assertEquals("[onAdLoad, onAdShow, onAdExposure]", calls.toString());
        assertEquals(1, container.getChildCount());
        // Five seconds of looper time lets the splash end: onAdDismissed is recorded and its view
        // is removed from the container.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("[onAdLoad, onAdShow, onAdExposure, onAdDismissed]", calls.toString());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void splashErrorStillMovesOn() {
        AdManager.getInstance().loadSplash(7000, calls.of(SplashListener.class));
        AdRequest2 request = new AdRequest2();
        request.id = "2599";
        // The request has no ad type and no container, which leads to onAdError and then
        // turnToNext, so the app still moves on.
        AdManager.getInstance().showSplash(activity, request, null);
        ShadowLooper.idleMainLooper();
        assertEquals("[onAdLoad, onAdError, turnToNext]", calls.toString());
    }

    @Test
    public void hotSplashShowsOverTopActivity() {
        // No activity is passed in; the top activity tracked by the manager is the one built in
        // setUp.
        AdLauncher.loadSplash("2599", 5000, calls.of(SplashListener.class));
        ShadowLooper.idleMainLooper();
        assertSame(activity, OptimizeAdLoadManager.getInstance().topActivity);
        assertEquals("[onAdLoad, onAdShow, onAdExposure]", calls.toString());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The fourth callback, after the three shown ones, is the dismissal.
        assertEquals("onAdDismissed", calls.names.get(3));
    }

    @Test
    public void bannerFillsContainer() {
        // The banner is requested at 320 by 50 into the container, and one child view is added.
        AdLauncher.loadBanner(activity, "2601", container, 320, 50, calls.of(BannerListener.class));
        ShadowLooper.idleMainLooper();
        assertEquals(1, container.getChildCount());
        // Clicking the added banner view records onADClicked straight away, after the show and
        // exposure callbacks.
        container.getChildAt(0).performClick();
        assertEquals("[onAdShow, onADExposure, onADClicked]", calls.toString());
    }

    @Test
    public void feedTemplateDeliversViews() {
        AdLauncher.loadFeedTemplate("2602", calls.of(TemplateListener.class));
        ShadowLooper.idleMainLooper();
        assertEquals("[onAdLoad]", calls.toString());
        // onAdLoad's first argument is the list of template views; one view is delivered.
        List<?> views = (List<?>) calls.args.get(0)[0];
        assertEquals(1, views.size());
        // Adding the view to the attached container is what triggers onAdShow and onAdExposure.
        container.addView((View) views.get(0));
        assertEquals("[onAdLoad, onAdShow, onAdExposure]", calls.toString());
    }

    @Test
    public void feedTemplatePreloadServesNextLoad() {
        Calls ignored = new Calls();
        // The overload that takes an activity only preloads. It gives the listener nothing and
        // stores the result in templateCache under the position id.
        AdLauncher.loadFeedTemplate(activity, "2603", ignored.of(TemplateListener.class));
        ShadowLooper.idleMainLooper();
        assertEquals("[]", ignored.toString());
        assertTrue(OptimizeAdLoadManager.getInstance().templateCache.containsKey("2603"));
        AdLauncher.loadFeedTemplate("2603", calls.of(TemplateListener.class));
        // The next load for the same id takes the cached entry out at once, before any looper
        // time, and the cache is left empty.
        assertTrue(OptimizeAdLoadManager.getInstance().templateCache.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals("[onAdLoad]", calls.toString());
    }
}
