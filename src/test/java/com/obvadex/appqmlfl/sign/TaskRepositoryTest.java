/*
 * Walks one "mine" task through the sign TaskRepository against TestBackend. The task cannot be
 * claimed at first; an update sets its status to 2, a claim adds its award to the score, and
 * afterwards its status reads 1. A step reported after the claim neither reopens the task nor
 * allows a second claim.
 */
package com.obvadex.appqmlfl.sign;

import static com.obvadex.testing.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.obvadex.mine.bean.ScoreAddBean;
import com.obvadex.mine.bean.TasksListBean;
import com.obvadex.testing.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRepositoryTest {

    private final TaskRepository repository = new TaskRepository();

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void updatedTaskIsClaimedOnceIntoScore() {
        TasksListBean list = await(repository.getTasks("mine"));
        assertEquals("mine", list.type);
        TasksListBean.TasksBean task = list.tasks.get(0);
        // A claim before any update is expected to return null.
        assertNull("not finished yet", await(repository.addScore(task.getId(), 0)));

        assertEquals("更新任务", await(repository.updateTaskStatus(task.getId(), 0)));
        // Status 2 after one update is what allows the claim that follows.
        assertEquals(2, await(repository.getTasks("mine")).tasks.get(0).getStatus());
        ScoreAddBean added = await(repository.addScore(task.getId(), 0));
        assertEquals(task.getId(), added.id);
        assertEquals(task.getAward_num(), added.score);
        // The score starts at zero after reset, so it equals the single award.
        assertEquals(task.getAward_num(), await(repository.getScoreQuery()).score);

        // a step reported after the claim does not open the task again
        await(repository.updateTaskStatus(task.getId(), 0));
        // The status stays 1 even after a further update.
        assertEquals(1, await(repository.getTasks("mine")).tasks.get(0).getStatus());
        assertNull("claimed once", await(repository.addScore(task.getId(), 0)));
    }
}
