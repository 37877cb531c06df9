package com.obvadex.dialog.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.dn.drouter.ARouteHelper;
import com.dn.sdk.optimize.preload.PreloadRewardVideoAd;
import com.obvadex.adcall.AdManager;
import com.obvadex.testing.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward-video step: a video through the ad facade, then the claim for the asking page.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogProviderTest {
    private static final String TASK_KEY = "com.zalsabex.module.task.viewmodel.TaskViewModel";
    private FragmentActivity activity;

    /** Stands where the task tab binds its view model. */
    public static class TaskProbe {
        public final List<Integer> claimed = new ArrayList<>();

        public void showVideoTaskReward(int taskId) {
            claimed.add(taskId);
        }
    }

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

    @After
    public void tearDown() {
        ARouteHelper.unBind(TASK_KEY);
    }

    @Test
    public void dialogPageServicePlaysVideoThenReceivesSkinReward() {
        ARouteHelper.routeAccessServiceForResult("/dialog/dialogPage", "onRequestAdVideo",
                new Object[]{activity, 40, 50, 1, ""});
        assertTrue(TestBackend.idleUntil(() -> "恭喜获得50金币".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void taskVideoClaimsTaskIdThroughTaskTab() {
        TaskProbe probe = new TaskProbe();
        ARouteHelper.bind(TASK_KEY, probe);
        DialogProvider.skinOnRequestVideo(activity, 35, 0, 7, "");
        assertTrue(TestBackend.idleUntil(() -> !probe.claimed.isEmpty()));
        assertEquals("[7]", probe.claimed.toString());
    }
}
