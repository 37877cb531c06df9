/*
 * Gives the duplicate-exclusion question dialog a dark layout with no window dimming and a
 * vertical answer list. setupViews finds the RecyclerView; setupList then fills it with a
 * QuestionAnswerAdapter whose clicks go through onAnswerSelected to the inherited submitAnswer;
 * dismiss stops the adapter's two animated views. setupViews must run before setupList, since the
 * list view is only assigned there.
 */
package com.obvadex.appqmlfl.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.appqmlfl.util.DensityUtil;
import com.xlx.speech.adapter.QuestionAnswerAdapter;
import com.xlx.speech.decoration.SpacingItemDecoration;
import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestion;
import com.xlx.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestionAnswers;

public class DuplicatesExcludeDarkDialog extends DuplicatesExcludeQuestionDialog {


    public DuplicatesExcludeDarkDialog(@NonNull Context context,
                                       String adName,
                                       String adIconUrl,
                                       DuplicatesExcludeQuestion question


    ) {
        super(context, adName, adIconUrl, question);

    }

    private void onAnswerSelected(DuplicatesExcludeQuestionAnswers answer) {
        submitAnswer(answer);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xlx_voice_dialog_duplicates_exclude_dark_question;
    }

    public RecyclerView answerListView;

    public QuestionAnswerAdapter answerAdapter;

    @Override
    public void setupViews() {
        super.setupViews();
        // A dim amount of 0 leaves whatever is behind the dialog at full brightness.
        getWindow().setDimAmount(0f);
        answerListView = findViewById(R.id.xlx_voice_rv_question);
    }

    @Override
    public void setupList() {
        super.setupList();
        // Any Throwable is swallowed here, so if answerListView is still null or the answers fail
        // to bind, the dialog carries on with an empty or partly configured list.
        try {
            answerListView.setLayoutManager(new LinearLayoutManager(context));
            answerListView.addItemDecoration(
                    new SpacingItemDecoration(0, DensityUtil.dp2px(8.0F), 0, 0, 0, 0));
            // The true flag and question.isTips() are passed straight to the adapter along with
            // question.getAnswers().
            answerAdapter = new QuestionAnswerAdapter(question.getAnswers(), true, question.isTips());
            answerAdapter.onAnswerClickListener = this::onAnswerSelected;
            answerListView.setAdapter(answerAdapter);
        } catch (Throwable e) {

        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // answerAdapter stays null when setupList failed before creating it, which is why it is
        // checked before the animations are cleared.
        if (answerAdapter != null) {
            if (answerAdapter.primaryAnimView != null) {
                answerAdapter.primaryAnimView.clearAnimation();
            }
            if (answerAdapter.secondaryAnimView != null) {
                answerAdapter.secondaryAnimView.clearAnimation();
            }
        }
    }
}
