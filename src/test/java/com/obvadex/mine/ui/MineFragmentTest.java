/*
 * Exercises the mine tab in Robolectric. setUp resets the server, prepares the ad singletons,
 * hosts a new MineFragment in a bare FragmentActivity and waits for four task rows, which every
 * test then indexes. Tests act by clicking the fragment's views or by calling its view model
 * directly. They read results from the order LiveData, the started-activity queue, MMKV and the
 * header labels. Server answers arrive on a network thread, so every check that depends on one
 * goes through idleUntil or await.
 */
package com.obvadex.mine.ui;

import static com.obvadex.testing.TestBackend.await;
import static com.obvadex.testing.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.optimize.preload.PreloadRewardVideoAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obvadex.adcall.AdManager;
import com.obvadex.ads.mediation.v2.integral.DnIntegralNativeAd;
import com.obvadex.appqmlfl.cache.MmkvCache;
import com.obvadex.common.contract.AppConfigHelp;
import com.obvadex.common.contract.LoginHelp;
import com.obvadex.main.common.CommonParams;
import com.obvadex.main.ui.MainActivity;
import com.obvadex.mine.R;
import com.obvadex.mine.bean.OrderSizeDto;
import com.obvadex.mine.bean.ScoreAddBean;
import com.obvadex.mine.bean.TasksListBean;
import com.obvadex.mine.bean.UpdateSuccBean;
import com.obvadex.mine.viewModel.MineViewModel;
import com.obvadex.stub.login.LoginActivity;
import com.obvadex.stub.xianwan.XianwanTaskWall;
import com.obvadex.testing.TestBackend;
import com.obvadex.web.ui.WebViewObjActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The mine tab: MineFragment and MineViewModel against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private MineFragment fragment;
    /**
     * This is the fragment's own view model, so direct calls on it and clicks on the fragment's
     * views change the same state.
     */
    private MineViewModel vm;

    @Before
    public void setUp() {
        TestBackend.reset();
        AdManager.getInstance().init(RuntimeEnvironment.getApplication(), "5001");
        // Clearing the interstitial break here gives each test a false flag, which
        // voicePacketAndTaskWall relies on when it watches the flag flip.
        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
        // A reward video's close within 5 s of the last one is dropped as a repeat.
        PreloadRewardVideoAd.SingletonHolder.instance.lastCloseTime = 0;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new MineFragment();
        // commitNow runs the transaction at once, so the fragment has been created before its
        // viewModel field is read below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        vm = fragment.viewModel;
        // Tests index rows 0 to 3, and a failure here stops the run in setUp rather than later as
        // a missing child.
        assertTrue(idleUntil(() -> rows().getChildCount() == 4));
    }

    private LinearLayout rows() {
        return fragment.requireView().findViewById(R.id.task_list);
    }

    private String text(int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        fragment.requireView().findViewById(id).performClick();
    }

    private TasksListBean.TasksBean task(int index, String json) {
        // The list is fetched again on every call, so the copy reflects the server's current
        // state; the served task itself is never changed.
        TasksListBean.TasksBean task = await(vm.getTasksList("mine")).tasks.get(index);
        Gson gson = new Gson();
        JsonObject o = gson.toJsonTree(task).getAsJsonObject();
        // Each top-level key replaces or adds the field of that serialised name. For example,
        // "{\"action\":21}" keeps all of task 0 but its action, and "{}" gives a plain copy, which
        // is how done_num is read back.
        gson.fromJson(json, JsonObject.class).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return gson.fromJson(o, TasksListBean.TasksBean.class);
    }

    private OrderSizeDto order(Runnable action) {
        // The value is cleared first, so the wait ends only on a value this action produced. If
        // none arrives within 20 s, the result is null.
        vm.mOrderMutableData.setValue(null);
        action.run();
        idleUntil(() -> vm.mOrderMutableData.getValue() != null);
        return vm.mOrderMutableData.getValue();
    }

    private Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void videoTaskAwardThenClaim() {
        // Row 3's first click awards: orderSize 3, carrying an UpdateSuccBean with reward 30.
        OrderSizeDto award = order(() -> rows().getChildAt(3).performClick());
        assertEquals(3, award.orderSize);
        assertEquals(30, ((UpdateSuccBean) award.data).reward);

        // The same row gives the claim result only once the list reports status 2 for that task.
        // The claim yields orderSize 1 and a ScoreAddBean whose total of 30 also reaches the score
        // label.
        assertTrue(idleUntil(() -> vm.tasksList.get(3).getStatus() == 2));
        OrderSizeDto claim = order(() -> rows().getChildAt(3).performClick());
        assertEquals(1, claim.orderSize);
        assertEquals(30, claim.activeRewardNum);
        assertEquals(30, ((ScoreAddBean) claim.data).total_score);
        assertTrue(idleUntil(() -> text(R.id.tv_score).equals("积分 30")));

        // The direct call with the task's id, 0 and 30 answers reward 30 and is_append 0.
        ScoreAddBean bean = await(vm.onScoreAdd2(vm.tasksList.get(3).getId(), 0, 30));
        assertEquals(30, bean.reward);
        assertEquals(0, bean.is_append);
    }

    @Test
    public void interstitialAndStatusUpdates() {
        // An action-21 task with this location returns orderSize 2, and adIsShowed stays false
        // after it.
        OrderSizeDto ad = order(() -> vm.taskItemClick(task(0, "{\"action\":21,\"location\":\"www.turntointerad.com\"}")));
        assertEquals(2, ad.orderSize);
        assertFalse(vm.adIsShowed);

        vm.taskItemClick(task(0, "{\"action\":7,\"status\":0}"));
        // The action-7 click is checked only through the first LoginService log line, which must
        // mention TaskRepository.
        assertTrue(ShadowLog.getLogsForTag("LoginService").get(0).msg.contains("TaskRepository"));
        // The page reloads its list after each result, so each renamed task is added just before its update.
        vm.setTaskAddData(Arrays.asList(task(1, "{\"name\":\"邀请好友\"}")));
        // ARouteHelper reaches onScoreAdds by class and method name, here with four arguments and
        // below with two; each call yields orderSize 4.
        assertEquals(4, order(() -> ARouteHelper.invoke(MineViewModel.class.getName(), "onScoreAdds", 0, 0, 0, 0)).orderSize);
        vm.setTaskAddData(Arrays.asList(task(2, "{\"name\":\"绑定微信\"}")));
        assertEquals(4, order(() -> ARouteHelper.invoke(MineViewModel.class.getName(), "onScoreAdds", 0, 0)).orderSize);
        assertEquals(1, task(1, "{}").done_num);
        assertEquals(1, task(2, "{}").done_num);
    }

    @Test
    public void pagesOpenThroughTheWebRoute() {
        rows().getChildAt(2).performClick();
        // Row 2 opened WebViewObjActivity with pageSize 3 and taskTime 15; the intent is kept to
        // build that page further down.
        Intent tuia = nextStarted();
        assertEquals(WebViewObjActivity.class.getName(), tuia.getComponent().getClassName());
        assertEquals(3, tuia.getIntExtra("pageSize", 0));
        assertEquals(15, tuia.getIntExtra("taskTime", 0));
        // With the tag overridden to empty, the started page's title extra is empty too.
        vm.taskItemClick(task(2, "{\"tag\":\"\"}"));
        assertEquals("", nextStarted().getStringExtra("title"));

        // Buttons and titles pair by index, so both arrays must keep the same length and order.
        // Each intent is popped right after its click.
        int[] buttons = {R.id.btn_invite, R.id.btn_exchange_record, R.id.btn_exchange_skin, R.id.btn_gold_detail};
        String[] titles = {"邀请好友", "兑换记录", "兑换皮肤", "金币明细"};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(titles[i], nextStarted().getStringExtra("title"));
        }
        WebViewObjActivity page = Robolectric.buildActivity(WebViewObjActivity.class, tuia).setup().get();
        assertEquals("https://web.example/task", Shadows.shadowOf(page.webView).getLastLoadedUrl());

        vm.taskItemClick(task(0, "{\"action\":21,\"location\":\"game-video-heping\"}"));
        assertEquals("和平精英", MmkvCache.getInstance().getKv().decodeString("gameName", null));
        vm.taskItemClick(task(0, "{\"action\":21,\"location\":\"luck_lottery\"}"));
        // Every earlier intent has been popped, so null means neither of the last two action-21
        // clicks started an activity.
        assertEquals(null, nextStarted());
    }

    @Test
    public void voicePacketAndTaskWall() {
        // The xianwan task is clicked only once mXianwanBean is set.
        idleUntil(() -> vm.mXianwanBean != null);
        vm.taskItemClick(task(0, "{\"action\":21,\"location\":\"xianwan\"}"));
        Intent wall = nextStarted();
        assertEquals(XianwanTaskWall.WallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("试玩赚钻石", wall.getStringExtra("title"));

        vm.taskItemClick(task(0, "{\"action\":21,\"location\":\"voice\"}"));
        // The flag is read right after the click, before any idling. It is cleared only once
        // mIsLoadSuccess is true, dnVoiceRedPacketSdk is non-null and isRedPackData() is false.
        assertTrue(OptimizeAdLoadManager.getInstance().interstitialFullBreak);
        assertTrue(idleUntil(() -> vm.mIsLoadSuccess && vm.dnVoiceRedPacketSdk != null && !vm.isRedPackData()));
        assertFalse(OptimizeAdLoadManager.getInstance().interstitialFullBreak);
    }

    @Test
    public void pageActions() throws Exception {
        // A fresh user after reset shows zero in every header label.
        assertTrue(idleUntil(() -> text(R.id.tv_diamond).equals("钻石 0") && text(R.id.tv_completed).equals("已完成 0")
                && text(R.id.tv_wallet).equals("金币 0 · 钻石 0 · 点券 0") && text(R.id.tv_score).equals("积分 0")));

        View redPoint = fragment.requireView().findViewById(R.id.red_point_view);
        assertEquals(View.VISIBLE, redPoint.getVisibility());
        // The tap hides the red point at once and stores false. The read defaults to true, so a
        // missing key fails too. Index 6 of the following dialog's items is checked.
        click(R.id.btn_sign_in);
        assertEquals(View.GONE, redPoint.getVisibility());
        assertFalse(MmkvCache.getInstance().getKv().getBoolean(vm.SIGNIN_IS_SHOW_RED_PAINT, true));
        assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals("第7天  +70", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[6].toString());
        // the customer-service QQ of the app config fetched at start
        AppConfigHelp.getInstance().setAppconfigBean(null);
        // Clearing the bean first makes the wait end only on the config this call fetches.
        CommonParams.getAppConfig();
        assertTrue(idleUntil(() -> AppConfigHelp.getInstance().getAppconfigBean() != null));
        click(R.id.btn_customer_service);
        assertEquals("客服QQ：800100200",
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // diamonds added show as one figure in the header and the wallet line
        await(vm.addActive(4, 1));
        // setValue notifies the order data's observers even with null; the test then waits for
        // both labels to show the added 4.
        vm.mOrderMutableData.setValue(null);
        assertTrue(idleUntil(() -> text(R.id.tv_diamond).equals("钻石 4") && text(R.id.tv_wallet).equals("金币 0 · 钻石 4 · 点券 0")));

        click(R.id.btn_setting);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The page's user-info refresh has signed the device user in, so the user centre opens.
        assertFalse(LoginHelp.getInstance().needsLogin());
        click(R.id.tv_user_name);
        Intent center = nextStarted();
        assertEquals(UserCenterActivity.class.getName(), center.getComponent().getClassName());
        UserCenterActivity page = Robolectric.buildActivity(UserCenterActivity.class, center).setup().get();
        assertEquals(LoginHelp.getInstance().getUserInfoBean().getUserName(),
                ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        // Signed out: the same tap opens the sign-in screen.
        Field token = LoginHelp.class.getDeclaredField("token");
        token.setAccessible(true);
        Object signedIn = token.get(LoginHelp.getInstance());
        token.set(LoginHelp.getInstance(), null);
        click(R.id.tv_user_name);
        // The token is restored before the assert, so a failing check never leaves LoginHelp
        // without it.
        token.set(LoginHelp.getInstance(), signedIn);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The expected total is 25 for two ads of 100 and 150, and the coupon count is 2.
        assertEquals(25, await(vm.getPriceList(Arrays.asList(new DnIntegralNativeAd("a", 100), new DnIntegralNativeAd("b", 150)))).total);
        assertEquals(2, await(vm.requestCompletedNumber("coupon")).num);
    }

    @Test
    public void inviteCodeTaskSelectsTheWelfareTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home view is moved to item 1 first, so landing on item 0 proves the unchanged task 0
        // switched the pager.
        main.onHomeItemView(1);
        vm.taskItemClick(task(0, "{}"));
        assertEquals(0, main.binding.cvContentView.getCurrentItem());
    }
}
