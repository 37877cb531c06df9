/*
 * Tests MallSkinExchange and the three failure dialogs that can follow it. Each dialog is shown
 * through a static showDialog and found by fragment tag once the main looper runs. setUp resets ad
 * state and swaps AdSdkManager's event listener for one that logs "id event" strings. It also
 * binds a Probe under the main-activity and welfare-viewmodel route keys, so ARouteHelper calls
 * made by the dialogs land in Probe.calls. tearDown restores the listener and unbinds both keys,
 * so later tests see the app's own wiring.
 */
package com.obvadex.dialog.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.common.adsdk.config.AdType;
import com.common.adsdk.listener.EventListener;
import com.dn.drouter.ARouteHelper;
import com.google.gson.Gson;
import com.dn.sdk.optimize.preload.PreloadRewardVideoAd;
import com.obvadex.adcall.AdManager;
import com.obvadex.appqmlfl.ads.AdSdkManager;
import com.obvadex.appqmlfl.cache.MmkvCache;
import com.obvadex.common.contract.AppConfigHelp;
import com.obvadex.common.contract.AppconfigBean;
import com.obvadex.testing.TestBackend;
import com.zalsabex.mall.viewModel.ContentViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The skin-exchange confirm dialog and the three failure dialogs, each button's path.
 */
@RunWith(RobolectricTestRunner.class)
public class SkinExchangeDialogsTest {
    private static final String MAIN = "com.obvadex.main.ui.MainActivity";
    private static final String WELFARE = "com.zalsabex.welfare.viewModel.WelFareViewModel";
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    /**
     * One instance serves both route bindings, so its log shows, in order, the tab switches and
     * rule calls from every button in a test.
     */
    private final Probe probe = new Probe();
    private final List<String> adEvents = new ArrayList<>();
    /**
     * Kept so tearDown can put the app's own listener back.
     */
    private EventListener globalAdListener;

    /** Stands where MainActivity and the welfare tab bind themselves. */
    public static class Probe {
        public final List<String> calls = new ArrayList<>();

        /**
         * The method names match what the dialogs call by name through ARouteHelper; here they
         * only record the call.
         */
        public void onHomeItemView(int tab) {
            calls.add("tab" + tab);
        }

        public void onRuleClick() {
            calls.add("rules");
        }
    }

    @Before
    public void setUp() {
        TestBackend.reset();
        // a close within 5 s of the last one is taken for a repeat and dropped
        PreloadRewardVideoAd.SingletonHolder.instance.lastCloseTime = 0;
        AdManager.getInstance().initialized = false;
        AdManager.getInstance().init(RuntimeEnvironment.getApplication(), "5001");
        globalAdListener = AdSdkManager.getInstance().getEventListener();
        AdSdkManager.getInstance().setEventListener(new EventListener() {
            @Override
            public void onAdEvent(String id, AdType type, String event) {
                // Only this overload is recorded; events that arrive with a code and data are
                // ignored.
                adEvents.add(id + " " + event);
            }

            @Override
            public void onAdEvent(String id, AdType type, String event, int code, Object data) {
            }
        });
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        ARouteHelper.bind(MAIN, probe);
        ARouteHelper.bind(WELFARE, probe);
    }

    @After
    public void tearDown() {
        AdSdkManager.getInstance().setEventListener(globalAdListener);
        ARouteHelper.unBind(MAIN);
        ARouteHelper.unBind(WELFARE);
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(String tag) {
        ShadowLooper.idleMainLooper();
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void confirmExchangesThroughContentViewModelAndShowsFailure() {
        // The context is set first because the confirm button's exchange goes through
        // ContentViewModel.
        new ContentViewModel().setContext(activity, 1);
        MallSkinExchange.showDialog(1, 800, 4, "王者皮肤4", activity);
        MallSkinExchange dialog = shown("exchangeDialog");
        // The prompt is built from the cost 800 and the skin name passed to showDialog.
        assertEquals("是否使用800金币兑换\n《王者皮肤4》", dialog.dataBinding.tvContent.getText().toString());
        // shown at the layout's 300dp width
        assertEquals(300 * activity.getResources().getDisplayMetrics().density, dialog.dataBinding.getRoot().getWidth(), 1);
        assertEquals(View.INVISIBLE, dialog.dataBinding.ivClose.getVisibility());
        // Three seconds of fake time pass the delay before the close icon shows and the feed ad is
        // placed in rlAdDiv.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, dialog.dataBinding.ivClose.getVisibility());
        assertEquals(View.VISIBLE, dialog.dataBinding.rlAdDivBg.getVisibility());
        assertEquals(1, dialog.dataBinding.rlAdDiv.getChildCount());
        assertTrue(adEvents.contains("2606 onAdShow"));

        dialog.dataBinding.ivBtn.performClick();
        // Polls because the exchange completes asynchronously; the confirm dialog must be gone
        // once the failure dialog shows.
        assertTrue(TestBackend.idleUntil(() -> shown("exchangeFailure") instanceof MallSkinExchangeActiveFailure));
        assertNull(shown("exchangeDialog"));
    }

    @Test
    public void cancelAndCloseDismiss() {
        MallSkinExchange.showDialog(1, 200, 1, "王者皮肤1", activity);
        MallSkinExchange dialog = shown("exchangeDialog");
        dialog.dataBinding.tvCancel.performClick();
        assertNull(shown("exchangeDialog"));

        // On the diamonds-short dialog, the close icon is tapped only after the same 3 s delay it
        // needs before showing.
        MallSkinExchangeActiveFailure2.showDialog(1, 18, activity);
        MallSkinExchangeActiveFailure2 failure = shown("exchangeFailure");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        failure.dataBinding.ivClose.performClick();
        assertNull(shown("exchangeFailure"));
    }

    @Test
    public void diamondsShortDialogSurvivesRecreation() {
        MallSkinExchangeActiveFailure2.showDialog(1, 18, activity);
        shown("exchangeFailure");
        // recreate destroys and rebuilds the activity, so the dialog must come back from the
        // fragment manager's saved state rather than by being shown again.
        activity = controller.recreate().get();
        assertTrue(shown("exchangeFailure") instanceof MallSkinExchangeActiveFailure2);
    }

    @Test
    public void coinsShortFetchesRewardThenVideoThenClaim() {
        MallSkinExchangeActiveFailure.showDialog(1, 2, activity);
        MallSkinExchangeActiveFailure dialog = shown("exchangeFailure");
        // This one tap drives fetching a reward, playing a rewarded video and claiming; the
        // expected toast text marks the end of that chain.
        dialog.dataBinding.tvBtn.performClick();
        assertTrue(TestBackend.idleUntil(() -> "恭喜获得50金币".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shown("exchangeFailure"));

        // Cleared again, because the first video's close would otherwise make this close count as
        // a repeat within 5 s.
        PreloadRewardVideoAd.SingletonHolder.instance.lastCloseTime = 0;
        MallSkinExchangeFailure2.showDialog(1, 2, activity, 1000, 600);
        MallSkinExchangeFailure2 failure2 = shown("exchangeFailure");
        // With 1000 needed and 600 held, the shortfall shown is 1000 - 600 = 400, and tvGoin shows
        // the 600 held.
        assertEquals("还差400金币即可兑换皮肤", failure2.dataBinding.tvContentTwo.getText().toString());
        assertEquals("600", failure2.dataBinding.tvGoin.getText().toString());
        failure2.dataBinding.tvBtn.performClick();
        assertTrue(TestBackend.idleUntil(() -> "恭喜获得60金币".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void outOfStockGoesToWithdrawalAndDiamondsShortToMainTab() {
        MallSkinExchangeActiveFailure.showDialog(1, 16, activity);
        MallSkinExchangeActiveFailure stock = shown("exchangeFailure");
        assertEquals("获取礼券", stock.dataBinding.tvBtn.getText().toString());
        assertEquals(View.GONE, stock.dataBinding.tvContent2.getVisibility());
        stock.dataBinding.tvBtn.performClick();
        assertNull(shown("exchangeFailure"));

        // lineUpMinNum 3 and lineUpMaxNum 4 bound the queue position, hence the [34] in the regex
        // below.
        AppConfigHelp.getInstance().setAppconfigBean(
                new Gson().fromJson("{\"lineUpMinNum\":3,\"lineUpMaxNum\":4}", AppconfigBean.class));
        // With this flag set, the first queue tap also calls onRuleClick and the second does not,
        // as the probe log below shows.
        MmkvCache.getInstance().getKv().putBoolean("is_popuprules_key", true);
        for (int i = 0; i < 2; i++) {
            MallSkinExchangeActiveFailure.showDialog(1, 17, activity);
            MallSkinExchangeActiveFailure queue = shown("exchangeFailure");
            assertTrue(queue.dataBinding.tvContent2.getText().toString().matches(".*您前面还有[34]人排队.*"));
            queue.dataBinding.tvBtn.performClick();
            assertNull(shown("exchangeFailure"));
        }
        assertEquals("[tab3, rules, tab3]", probe.calls.toString());
        // The queue path also leaves this MMKV flag set.
        assertTrue(MmkvCache.getInstance().getKv().getBoolean("key_mine_integral_dialog_is_show", false));

        MallSkinExchangeActiveFailure2.showDialog(1, 18, activity);
        MallSkinExchangeActiveFailure2 diamonds = shown("exchangeFailure");
        assertEquals("获取钻石", diamonds.dataBinding.tvBtn.getText().toString());
        diamonds.dataBinding.tvBtn.performClick();
        MallSkinExchangeFailure2.showDialog(1, 17, activity, 1000, 600);
        MallSkinExchangeFailure2 failure2 = shown("exchangeFailure");
        assertEquals(View.GONE, failure2.dataBinding.tvContent.getVisibility());
        failure2.dataBinding.tvBtn.performClick();
        assertNull(shown("exchangeFailure"));
        // The diamonds button and the second failure dialog each add one more tab3 switch.
        assertEquals("[tab3, rules, tab3, tab3, tab3]", probe.calls.toString());
    }
}
