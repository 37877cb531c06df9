/*
 * Drives TaskFragment inside a bare FragmentActivity under Robolectric and checks what each task
 * action does: coins shown in the quota text, pages started, values cached or dialogs shown. setUp
 * resets TestBackend and the ad singletons, attaches the fragment and waits for a four-row list,
 * so each test starts from the same loaded page. Results that arrive later are waited for with
 * idleUntil on a condition or with await on a call. The task helper lets a test try any action or
 * location on a loaded row.
 */
package com.zalsabex.module.task.ui;

import static com.obvadex.testing.TestBackend.await;
import static com.obvadex.testing.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.optimize.preload.PreloadRewardVideoAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obvadex.adcall.AdManager;
import com.obvadex.appqmlfl.cache.MmkvCache;
import com.obvadex.main.R;
import com.obvadex.main.ui.MainActivity;
import com.obvadex.stub.xianwan.XianwanTaskWall;
import com.obvadex.testing.TestBackend;
import com.obvadex.web.ui.WebViewObjActivity;
import com.zalsabex.module.task.dto.TasksListBean;
import com.zalsabex.module.task.viewmodel.TaskViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The task (welfare) tab: TaskFragment and TaskViewModel against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    private FragmentActivity activity;
    private TaskFragment fragment;
    private TaskViewModel vm;

    @Before
    public void setUp() {
        TestBackend.reset();
        Application app = RuntimeEnvironment.getApplication();
        // The ad singletons live across tests, so every setUp initialises AdManager and clears the
        // interstitial break before the fragment exists.
        AdManager.getInstance().init(app, "5001");
        OptimizeAdLoadManager.getInstance().breakInterstitialFullAd(false);
        // A reward video's close within 5 s of the last one is dropped as a repeat.
        PreloadRewardVideoAd.SingletonHolder.instance.lastCloseTime = 0;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new TaskFragment();
        // commitNow runs the add at once, so the fragment's view and view model can be read on the
        // next lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        vm = fragment.viewModel;
        // Tests pick rows 0 to 3 by index, so setUp fails here if the list never reached four
        // rows.
        assertTrue(idleUntil(() -> rows().getChildCount() == 4));
    }

    private LinearLayout rows() {
        return fragment.requireView().findViewById(R.id.task_list);
    }

    private String quota() {
        return ((TextView) fragment.requireView().findViewById(R.id.tv_quota)).getText().toString();
    }

    /**
     * Takes a row from a fresh getTasksList("task") result and overwrites only the keys in json,
     * keeping the row's id and other fields. For example, task(3, "{\"action\":4,\"status\":2}")
     * gives row 3 with action 4 and status 2. The Gson round trip builds a new object, so the
     * loaded list is left unchanged.
     */
    private TasksListBean.TasksBean task(int index, String json) {
        TasksListBean.TasksBean task = await(vm.getTasksList("task")).tasks.get(index);
        Gson gson = new Gson();
        JsonObject o = gson.toJsonTree(task).getAsJsonObject();
        gson.fromJson(json, JsonObject.class).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return gson.fromJson(o, TasksListBean.TasksBean.class);
    }

    /**
     * Removes and returns the oldest start not yet read, or null when none is left, so each start
     * can be checked only once.
     */
    private Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void videoTaskPaysAfterVideoThenStatusUpdateAllowsClaim() {
        rows().getChildAt(3).performClick();
        assertTrue(idleUntil(() -> quota().startsWith("金币 30")));

        // The status update reloads the list; the row's tap then claims (a second video within 5 s would be dropped).
        ARouteHelper.invoke(TaskViewModel.class.getName(), "onScoreAdds", vm.getMTasksList().get(3).getId());
        assertTrue(idleUntil(() -> vm.getMTasksList().get(3).getStatus() == 2));
        rows().getChildAt(3).performClick();
        assertTrue(idleUntil(() -> quota().startsWith("金币 60")));
        // getQuery reads the backend's score, so 60 there is the first tap's 30 plus the claim's
        // 30.
        assertEquals(60, await(vm.getQuery()).score);
    }

    @Test
    public void interstitialTaskPaysOnlyAfterShow() {
        vm.taskItemClick(task(3, "{\"action\":21,\"location\":\"www.turntointerad.com\"}"));
        assertTrue(idleUntil(() -> vm.mScoreMutableLiveData.getValue() != null));
        assertEquals(30, vm.mScoreMutableLiveData.getValue().score);
        assertFalse(vm.adIsShowed);
    }

    @Test
    public void pagesOpenByAction() {
        // Row 2 as loaded carries pageSize 2, and the same row with an empty tag carries none, so
        // that extra follows the tag.
        rows().getChildAt(2).performClick();
        Intent tuia = nextStarted();
        assertEquals(WebViewObjActivity.class.getName(), tuia.getComponent().getClassName());
        assertEquals(2, tuia.getIntExtra("pageSize", 0));
        assertEquals("浏览页面", tuia.getStringExtra("title"));
        vm.taskItemClick(task(2, "{\"tag\":\"\"}"));
        assertFalse(nextStarted().hasExtra("pageSize"));

        vm.taskItemClick(task(0, "{\"action\":3}"));
        assertEquals("邀请好友", nextStarted().getStringExtra("title"));
        vm.taskItemClick(task(0, "{\"action\":7}"));
        assertTrue(ShadowLog.getLogsForTag("LoginService").get(0).msg.contains("TaskRepository"));

        vm.taskItemClick(task(0, "{\"action\":21,\"location\":\"game-video-wangzhe\"}"));
        assertEquals("王者", MmkvCache.getInstance().getKv().decodeString("gameName", null));
        vm.taskItemClick(task(0, "{\"action\":21,\"location\":\"luck_lottery\"}"));
        // Null here also shows that action 7 and game-video-wangzhe started no activity, because
        // the queue was empty after the check of action 3.
        assertEquals(null, nextStarted());
    }

    @Test
    public void voicePacketAndTaskWall() {
        // The result is not asserted, so a timeout here only surfaces in the asserts below.
        idleUntil(() -> vm.mXianwanBean != null);
        vm.taskItemClick(task(0, "{\"action\":21,\"location\":\"xianwan\"}"));
        Intent wall = nextStarted();
        assertEquals(XianwanTaskWall.WallActivity.class.getName(), wall.getComponent().getClassName());
        assertEquals("试玩赚金币", wall.getStringExtra("title"));

        TasksListBean.TasksBean voice = task(0, "{\"action\":21,\"location\":\"voice\"}");
        vm.taskItemClick(voice);
        // The voice location sets the break at once and clears it after the red-packet SDK has
        // loaded.
        assertTrue(OptimizeAdLoadManager.getInstance().interstitialFullBreak);
        assertTrue(idleUntil(() -> vm.mIsLoadSuccess && vm.mDnVoiceRedPacketSdk != null && !vm.isRedPackData()));
        assertFalse(OptimizeAdLoadManager.getInstance().interstitialFullBreak);
    }

    @Test
    public void videoRowAndActiveExchange() {
        // asking the view model again keeps the page's observers on the same results
        vm.getScoreChange();
        vm.getStringLiveData();
        vm.getmDetectBeanMutableLiveData();
        // The empty overlay keeps row 3 as loaded. Ten onScoreAdds calls show 0 coins and 10
        // active, and the exchange then turns those 10 active into 100 coins.
        TasksListBean.TasksBean endless = task(3, "{}");
        for (int i = 0; i < 10; i++) {
            vm.onScoreAdds(endless.getId());
        }
        assertTrue(idleUntil(() -> quota().equals("金币 0 · 活跃值 10 · 钻石 0")));
        fragment.requireView().findViewById(R.id.btn_exchange).performClick();
        assertTrue(idleUntil(() -> quota().equals("金币 100 · 活跃值 0 · 钻石 0")));
        assertTrue(vm.mDetectBeanMutableLiveData.getValue().enough);

        // Status 2 pays 30 more: 100 + 30 = 130.
        vm.videoItemClick(task(3, "{\"action\":4,\"status\":2}"));
        assertTrue(idleUntil(() -> quota().startsWith("金币 130")));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onHomeItemView(1);
        vm.videoItemClick(task(3, "{\"action\":4,\"status\":0}"));
        assertEquals(0, main.binding.cvContentView.getCurrentItem());
    }

    @Test
    public void rulesDialogAndGuide() {
        LinearLayout root = fragment.requireView().findViewById(R.id.task_root);
        TextView guide = (TextView) root.getChildAt(0);
        assertEquals(activity.getString(R.string.task_guide), guide.getText().toString());
        guide.performClick();
        // Tapping the guide must take it out of the first slot of task_root.
        assertFalse(root.getChildAt(0) == guide);

        ARouteHelper.invoke(TaskFragment.WELFARE_KEY, "onRuleClick");
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
