/*
 * Checks that a day's quiz award is granted only after progress has been submitted, and only once.
 * Three progress submissions come before the award request. An award asked for before them is
 * refused, and so is a second award after the first.
 */
package com.obvadex.appqmlfl.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.obvadex.testing.TestBackend.await;

import com.obvadex.testing.TestBackend;
import com.zalsabex.module.newvideoplus.bean.SkinListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnswerRepositoryTest {

    private final AnswerRepository repository = new AnswerRepository();

    @Before
    public void setUp() {
        TestBackend.reset();
    }

    @Test
    public void quizAwardFollowsProgress() {
        int day = 4;
        assertFalse(await(repository.submitAward(1, day)));
        for (int i = 1; i <= 3; i++) {
            assertTrue(await(repository.submitProcess(i, day)));
        }
        // The home list starts with day 1 at index 0, so day 4 is at index 3.
        SkinListBean.DayBean progress = await(repository.fetchHome()).list.get(day - 1);
        assertEquals(3, progress.progress);
        // Progress alone does not set awarded; only a successful submitAward does.
        assertFalse(progress.awarded);

        assertTrue(await(repository.submitAward(1, day)));
        assertTrue(await(repository.fetchHome()).list.get(day - 1).awarded);
        assertFalse("a day is awarded once", await(repository.submitAward(1, day)));
    }
}
