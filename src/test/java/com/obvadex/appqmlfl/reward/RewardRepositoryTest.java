/*
 * Runs RewardRepository against TestBackend with a listener that stores each callback's bean in a
 * field, so the tests can poll those fields with idleUntil. Some calls return a value to await,
 * while others report only through the listener. Each call that needs an earlier result waits for
 * that field first. The second test expects a task update that is first answered with a 201 to be
 * retried and then scored.
 */
package com.obvadex.appqmlfl.reward;

import static com.obvadex.testing.TestBackend.await;
import static com.obvadex.testing.TestBackend.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvadex.dialog.skin.bean.GetRewardBean;
import com.obvadex.testing.TestBackend;
import com.zalsabex.module.newvideoplus.bean.BoxInitBean;
import com.zalsabex.module.newvideoplus.bean.DetectBean;
import com.zalsabex.module.newvideoplus.bean.GetRewardBean1;
import com.zalsabex.module.newvideoplus.bean.ScoreAddBean;
import com.zalsabex.module.newvideoplus.bean.TasksListBean;
import com.zalsabex.module.newvideoplus.bean.UserQuotaBean1;
import com.zalsabex.module.newvideoplus.bean.WCBean;
import com.zalsabex.module.newvideoplus.bean.WithDrawBean;
import com.zalsabex.module.newvideoplus.viewmodel.NewVideoPlusViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardRepositoryTest {

    private final RewardRepository repository = new RewardRepository();
    /**
     * These fields are written by the listener and polled by idleUntil; each starts null and
     * becomes non-null once its callback arrives.
     */
    private WCBean wallet;
    private String report;
    private UserQuotaBean1 balance;
    private GetRewardBean reward;
    private GetRewardBean1 received;
    private ScoreAddBean score;
    private BoxInitBean box;

    @Before
    public void setUp() {
        TestBackend.reset();
        // The listener is registered in setUp, so each test's calls report into that test's own
        // fields.
        repository.setListener(new NewVideoPlusViewModel.DataListener() {
            public void onWalletCurrency(WCBean bean) { wallet = bean; }
            public void onReportSuccess(String result) { report = result; }
            public void onWithdrawManage(WithDrawBean bean) { }
            public void onUserBalance(UserQuotaBean1 bean) { balance = bean; }
            public void onReward(GetRewardBean bean) { reward = bean; }
            public void onReceiveReward(GetRewardBean1 bean) { received = bean; }
            public void onScoreAdded(ScoreAddBean bean) { score = bean; }
            public void onBoxInit(BoxInitBean bean) { box = bean; }
        });
    }

    @Test
    public void circleRewardsReachTheListener() {
        assertEquals(0, await(repository.fetchVideoConfig()).done);
        repository.report(10, 5, 20);
        assertTrue(idleUntil(() -> report != null));
        // Cleared so that the next wait sees the double report's result and not the earlier one.
        report = null;
        repository.reportDouble(10, 5, 20);
        assertTrue(idleUntil(() -> report != null));
        repository.fetchWalletCurrency();
        assertTrue(idleUntil(() -> wallet != null));
        assertEquals(60, wallet.coupon);
        repository.initBox();
        assertTrue(idleUntil(() -> box != null));
        assertEquals(1, box.done);
        DetectBean detect = await(repository.fetchDetect(1));
        assertEquals(5, detect.active);
        assertFalse(detect.enough);

        repository.fetchReward();
        assertTrue(idleUntil(() -> reward != null));
        // The claim uses the id of the fetched reward, so fetchReward must have finished first.
        repository.receiveReward(reward.getId());
        assertTrue(idleUntil(() -> received != null));
        repository.fetchUserBalance(7);
        assertTrue(idleUntil(() -> balance != null));
        // The balance fetched after the claim is expected to equal the balance the claim returned.
        assertEquals(received.balance, balance.balance);
        // The reward field of the balance bean echoes the argument 7.
        assertEquals(7, balance.reward);
    }

    @Test
    public void updatedTaskIsScoredAfterA201Retry() {
        // The retry delay is static; setting it to 0 starts this test from a known value.
        RewardRepository.setRetryDelay(0);
        // The task at index 3 of the "circle" list is the one whose update the test expects to be
        // answered first with a 201.
        TasksListBean.TasksBean task = await(repository.fetchTaskList("circle")).tasks.get(3);
        repository.updateTask(task.id, 1, true);
        assertTrue(idleUntil(() -> score != null));
        assertEquals(task.award_num, score.score);
        // Although the delay was set to 0 before the update, the test expects 50 afterwards, so
        // the retry itself is what sets the value reported here.
        assertEquals("one 201, retried after 50 ms", 50, RewardRepository.getRetryDelay());
    }
}
