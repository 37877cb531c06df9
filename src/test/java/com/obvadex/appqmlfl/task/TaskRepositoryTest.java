/*
 * Runs the task TaskRepository against TestBackend through three paths: claiming a finished daily
 * task into score and balance, exchanging activity points once enough are gathered, and the error
 * path when the server cannot be reached. Results arrive asynchronously and are read with await.
 * The error test instead observes the returned value directly to see the null it delivers.
 */
package com.obvadex.appqmlfl.task;

import static com.obvadex.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.testing.TestBackend;
import com.zalsabex.module.task.dto.DetectBean;
import com.zalsabex.module.task.dto.ExchangeActionBean;
import com.zalsabex.module.task.dto.TasksListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskRepositoryTest {

    private final TaskRepository repository = new TaskRepository();

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void finishedTaskIsClaimedIntoScore() {
        TasksListBean list = await(repository.loadTaskList("daily"));
        assertEquals("daily", list.type);
        TasksListBean.TasksBean task = list.tasks.get(0);
        // The status starts at 0; one update moves it to 2 and a claim moves it to 1, as the
        // following lines check.
        assertEquals(0, task.getStatus());

        assertEquals("更新任务", await(repository.updateTaskStatus(task.getId(), 0)));
        assertEquals(2, await(repository.loadTaskList("daily")).tasks.get(0).getStatus());
        assertEquals(task.getAward_num(), await(repository.requestScoreAdd(task.getId(), 0)).score);
        assertEquals(task.getAward_num(), await(repository.queryScore()).score);
        // The claim raises the score and the user's balance by the same amount, both starting from
        // zero after reset.
        assertEquals(task.getAward_num(), await(repository.getUserQuota()).balance);
        assertEquals(1, await(repository.loadTaskList("daily")).tasks.get(0).getStatus());
        assertEquals("voice", await(repository.getThirdAdConfigs()).get(0).getResource_id());
    }

    @Test
    public void activeIsExchangedOnceEnough() {
        TasksListBean.TasksBean endless = await(repository.loadTaskList("daily")).tasks.get(3);
        // This task's total is expected to be -1, and the loop below updates it as many times as
        // the detect result asks.
        assertEquals(-1, endless.getTotal_num());
        DetectBean detect = await(repository.detectActive(1));
        assertEquals(1, detect.type);
        assertFalse(detect.enough);
        // detect.need sets how many updates are sent, so the loop follows the backend's answer
        // rather than a fixed count.
        for (int i = 0; i < detect.need; i++) {
            await(repository.updateAutoData(endless.getId(), 1));
        }
        assertTrue(await(repository.detectActive(1)).enough);
        ExchangeActionBean exchange = await(repository.exchangeAction(1));
        assertEquals(1, exchange.taskId);
        // The exchange spends the active points down to 0; reward equals balance because the
        // balance is 0 after reset.
        assertEquals(0, exchange.active);
        assertEquals(exchange.reward, exchange.balance);
    }

    @Test
    public void unreachableServerReachesOnError() {
        // Points the client at a loopback address where the test expects no server to answer, so
        // the request fails.
        System.setProperty(ApiClient.BASE_PROPERTY, "http://127.0.0.1:1");
        try {
            List<TasksListBean> seen = new ArrayList<>();
            // observeForever registers without a lifecycle owner, so the observer receives the
            // value as soon as it is set.
            repository.loadTaskList("daily").observeForever(seen::add);
            assertTrue(TestBackend.idleUntil(() -> !seen.isEmpty()));
            // A failed request is delivered as a null value rather than as an exception.
            assertNull(seen.get(0));
        } finally {
            // Runs in finally so that TestBackend is started again for later tests even if an
            // assertion above fails.
            TestBackend.start();
        }
    }
}
