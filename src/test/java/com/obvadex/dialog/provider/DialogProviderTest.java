package com.obvadex.dialog.provider;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.optimize.preload.PreloadRewardVideoAd;
import com.obvadex.adcall.AdManager;
import com.obvadex.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The reward-video step: a video through the ad facade, then the claim for the asking page.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogProviderTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        TestBackend.start().reset();
        Application app = RuntimeEnvironment.getApplication();
        // a close within 5 s of the last one is taken for a repeat and dropped
        PreloadRewardVideoAd.SingletonHolder.instance.lastCloseTime = 0;
        AdManager.getInstance().initialized = false;
        AdManager.getInstance().init(app, "5001");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void dialogPageServicePlaysVideoThenReceivesSkinReward() {
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "onRequestAdVideo",
                new Object[]{activity, 40, 50, 1, ""});
        assertTrue(TestBackend.idleUntil(() -> "恭喜获得50金币".equals(ShadowToast.getTextOfLatestToast())));
    }
}
