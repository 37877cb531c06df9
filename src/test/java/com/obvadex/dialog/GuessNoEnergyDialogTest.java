/*
 * Exercises GuessNoEnergyDialog through its static showNoEnergyDialog entry and finds the shown
 * fragment by its "NoEnergy" tag once the main looper has run the transaction. setUp resets
 * singletons that outlive a single test and that the dialog reads: the rewarded-video close time,
 * the ad manager's init flag and a logged-in user. Each test then drives the countdown, the two
 * buttons or the feed-ad decision with fake looper time.
 */
package com.obvadex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dn.sdk.optimize.preload.PreloadRewardVideoAd;
import com.obvadex.adcall.AdManager;
import com.obvadex.ads.core.FeedTemplateAdLoader;
import com.obvadex.appqmlfl.ads.AdSdkManager;
import com.obvadex.common.contract.DrawedBean;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.common.contract.UserInfoBean;
import com.obvadex.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The guess game's "no energy" dialog: countdown, give up, get it now, and its feed ad.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessNoEnergyDialogTest {
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // a close within 5 s of the last one is taken for a repeat and dropped
        PreloadRewardVideoAd.SingletonHolder.instance.lastCloseTime = 0;
        // Reset so the init call that follows is not treated as already done.
        AdManager.getInstance().initialized = false;
        AdManager.getInstance().init(RuntimeEnvironment.getApplication(), "5001");
        // A logged-in user is needed because the energy reward reads and updates LoginHelp's
        // UserInfoBean.
        LoginHelp.getInstance().setLoginResult(new UserInfoBean("u1", "user", "0"), "token");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private GuessNoEnergyDialog show(int guessType, long remainTimeMs) {
        GuessNoEnergyDialog.showNoEnergyDialog(activity, guessType, remainTimeMs);
        // Runs the pending fragment transaction; without it findFragmentByTag would still return
        // null.
        ShadowLooper.idleMainLooper();
        return (GuessNoEnergyDialog) activity.getSupportFragmentManager().findFragmentByTag("NoEnergy");
    }

    @Test
    public void countsDownAndGetItNowOnlyToastsWhileTimeRemains() {
        GuessNoEnergyDialog dialog = show(1, 65_000L);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // 65 000 ms is shown as minutes:seconds; after about 1 s of fake time it reads 01:04 or
        // 01:03, and the regex accepts either depending on where the tick falls.
        assertTrue(dialog.dataBinding.tvTime.getText().toString().matches("01:0[34]"));
        dialog.dataBinding.tvImmGet.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(dialog.isAdded());

        // Running past the full 65 s ends the countdown, which hides both the time and its suffix.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        assertEquals(View.GONE, dialog.dataBinding.tvTime.getVisibility());
        assertEquals(View.GONE, dialog.dataBinding.tvTimeSuffix.getVisibility());
        dialog.dataBinding.tvGiveUp.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("NoEnergy"));
    }

    @Test
    public void getItNowWithoutWaitPlaysVideoThenAddsEnergy() {
        int before = LoginHelp.getInstance().getUserInfoBean().guessEnergy;
        // With zero remaining time the countdown is hidden at once, so the tap goes straight to
        // the video path.
        GuessNoEnergyDialog dialog = show(1, 0L);
        assertEquals(View.GONE, dialog.dataBinding.tvTime.getVisibility());
        dialog.dataBinding.tvImmGet.performClick();
        assertTrue(TestBackend.idleUntil(() -> LoginHelp.getInstance().getUserInfoBean().guessEnergy == before + 1));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("NoEnergy"));
    }

    @Test
    public void feedAdRequestedOnlyWhenGuessPageSaysSo() {
        FeedTemplateAdLoader loader = AdSdkManager.getInstance().getFeedTemplateLoader();
        // Cleared first so that a non-null listener afterwards can only come from this dialog's
        // request.
        loader.listener = null;
        // A DrawedBean whose display is left false means no feed ad is requested.
        GuessWordAdStartActivity.setTemPage(2, 1, new DrawedBean());
        show(2, 0L).disMissDialog();
        assertNull(loader.listener);

        DrawedBean shown = new DrawedBean();
        shown.display = true;
        GuessWordAdStartActivity.setTemPage(3, 1, shown);
        show(3, 0L);
        // The listener is an inner class of GuessBaseAdDialog, which shows the request came from
        // the dialog's ad base.
        assertEquals(GuessBaseAdDialog.class, loader.listener.getClass().getEnclosingClass());
    }
}
