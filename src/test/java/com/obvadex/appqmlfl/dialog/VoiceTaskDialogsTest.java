/*
 * Builds three voice-task dialogs on a resumed Activity and drives each by clicking its exposed
 * views. The tests check what each dialog shows, whom it calls back and whether it closes.
 * Statistic events are read back from the Robolectric log under the tag "EventStatistics", so the
 * events() helper is how each test checks that page views and clicks were reported. The dialogs
 * expose their views and listeners as fields, which the tests set or read directly instead of
 * searching the view tree.
 */
package com.obvadex.appqmlfl.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.appqmlfl.reading.SloganReadExitListener;
import com.obvadex.appqmlfl.task.AdTaskHelper;
import com.obvadex.appqmlfl.util.TaskPageManager;
import com.xlx.speech.voicereadsdk.bean.AdReward;
import com.xlx.speech.voicereadsdk.bean.ReadingPageExit;
import com.xlx.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestion;
import com.xlx.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestionAnswers;
import com.xlx.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class VoiceTaskDialogsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets a fresh resumed Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static List<String> events() {
        // ShadowLog keeps log entries for the whole test; only each entry's message text is kept
        // here.
        return ShadowLog.getLogsForTag("EventStatistics").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void darkQuestionListsAnswersAndSubmitsTheTappedOne() {
        DuplicatesExcludeQuestion question = new DuplicatesExcludeQuestion();
        question.answers = Arrays.asList(new DuplicatesExcludeQuestionAnswers("A"), new DuplicatesExcludeQuestionAnswers("B"));
        DuplicatesExcludeDarkDialog dialog = new DuplicatesExcludeDarkDialog(activity, "Ad", "", question);
        List<DuplicatesExcludeQuestionAnswers> submitted = new ArrayList<>();
        // Collecting into a list shows both which answer was submitted and that it was submitted
        // exactly once.
        dialog.answerSubmitListener = submitted::add;
        dialog.show();
        // The RecyclerView lays out its rows on the main looper; without idling, getChildCount
        // would be 0.
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.answerListView;
        assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) list.getLayoutManager()).getOrientation());
        assertEquals(2, list.getChildCount());
        // Clicking the second row is expected to submit that row's own answer object and dismiss
        // the dialog.
        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList(question.answers.get(1)), submitted);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void uninstallTipCountsDownThenConfirmCloses() {
        MultipleRewardUninstallDialog dialog = new MultipleRewardUninstallDialog(activity);
        // The float 2f is expected to appear later as "2", with no decimal part.
        dialog.showReward(new AdReward(2f, "金币"));
        ExperienceAdvertPageInfo.CompleteDialogConfigDTO config = new ExperienceAdvertPageInfo.CompleteDialogConfigDTO();
        config.extendedRewardTitle = "明日再领";
        // The tip carries HTML markup; the later assertion expects only its text, with the tags
        // removed.
        config.extendedRewardTip = "<b>体验奖励</b>";
        config.uninstallTip = "不要卸载";
        config.button = "好的";
        dialog.bindCompleteConfig(config, null);
        dialog.show();
        // Right after show, the button is disabled and its label is the configured text with the
        // count 5 in parentheses.
        assertFalse(dialog.confirmButton.isEnabled());
        assertEquals("好的(5)", dialog.confirmButton.getText().toString());
        // Idling without advancing the clock binds the views but leaves the countdown running, so
        // the button stays disabled.
        ShadowLooper.idleMainLooper();

        assertEquals("2", dialog.rewardCountView.getText().toString());
        assertEquals("金币", dialog.rewardUnitView.getText().toString());
        assertEquals("不要卸载", dialog.uninstallTipView.getText().toString());
        assertEquals("体验奖励", dialog.extendedRewardTipView.getText().toString());
        assertFalse(dialog.confirmButton.isEnabled());

        // Advancing the clock 6 seconds passes the 5-second countdown; the button then enables and
        // its label loses the count.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(dialog.confirmButton.isEnabled());
        assertEquals("好的", dialog.confirmButton.getText().toString());
        assertEquals(View.VISIBLE, dialog.tipLayout.getVisibility());

        dialog.confirmButton.performClick();
        assertFalse(dialog.isShowing());
        // containsAll is used because the log may also hold other events from the same test.
        assertTrue(events().containsAll(Arrays.asList("experiencereward_page_view", "experiencereward_page_click")));
    }

    @Test
    public void exitRetainContinuesGivesUpOrAsksForTips() {
        ReadingPageExit exit = new ReadingPageExit();
        exit.title = "读完可得";
        exit.defaultReward = "10金币";
        NoviceExitRetainDialog keep = new NoviceExitRetainDialog(activity, "pos-keep", exit);
        keep.show();
        // The expected text is the title followed by the default reward in 【】 brackets.
        assertEquals("读完可得【10金币】", keep.rewardTextView.getText().toString());
        keep.confirmTextView.performClick();
        assertFalse(keep.isShowing());
        // Choosing to continue leaves the position unmarked as given up.
        assertFalse(AdTaskHelper.isGivenUp("pos-keep"));

        Activity taskPage = Robolectric.buildActivity(Activity.class).setup().get();
        // The task page is registered so that the give-up click has a page to finish, which the
        // test checks after the click.
        TaskPageManager.Holder.INSTANCE.register(taskPage);
        // A null exit object is accepted here; these dialogs are used only for their buttons.
        NoviceExitRetainDialog giveUp = new NoviceExitRetainDialog(activity, "pos-1", null);
        giveUp.show();
        giveUp.cancelTextView.performClick();
        assertTrue(AdTaskHelper.isGivenUp("pos-1"));
        assertTrue(taskPage.isFinishing());
        assertFalse(giveUp.isShowing());

        List<Boolean> tipsAsked = new ArrayList<>();
        NoviceExitRetainDialog help = new NoviceExitRetainDialog(activity, "pos-2", null);
        // The listener records its second lambda argument, and the help click is expected to pass
        // true for it.
        help.exitListener = new SloganReadExitListener((showGuide, fromExit) -> tipsAsked.add(fromExit));
        help.show();
        help.helpTextView.performClick();
        assertEquals(Arrays.asList(true), tipsAsked);
        assertFalse(help.isShowing());
        // Events from all three dialogs accumulate in the same log, so one check covers all of
        // them.
        assertTrue(events().containsAll(Arrays.asList("no_reading_exit_view", "to_read_click", "give_up_click", "view_tips_click")));
    }
}
