/*
 * Dialog for the voice-read anti-duplicate question. The constructor inflates the subclass layout,
 * fills in the ad name and builds the answer list. submitAnswer then passes the picked answer on
 * and closes the dialog.
 */
package com.obvadex.appqmlfl.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestion;
import com.xlx.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestionAnswers;

/**
 * Anti-duplicate question of the voice-read task: shows the ad's name and the question's answers;
 * the chosen answer goes to the creator's listener and closes the dialog. Subclasses give the
 * layout and build the views and the list.
 */
public abstract class DuplicatesExcludeQuestionDialog extends BaseDialog {

    public interface OnAnswerSubmitListener {
        void onAnswerSubmit(DuplicatesExcludeQuestionAnswers answer);
    }

    public Context context;

    public DuplicatesExcludeQuestion question;

    public String adName;

    public OnAnswerSubmitListener answerSubmitListener;

    public DuplicatesExcludeQuestionDialog(@NonNull Context context, String adName, String adIconUrl,
                                           DuplicatesExcludeQuestion question) {
        super(context, R.style.xlx_voice_dialog);
        this.context = context;
        this.question = question;
        this.adName = adName;
        // getLayoutId, setupViews and setupList run inside this constructor, before a subclass's
        // own field initializers. Overrides may therefore rely only on the fields assigned above.
        setContentView(getLayoutId());
        setupViews();
        setupList();
    }

    public abstract int getLayoutId();

    public void setupViews() {
        TextView adNameView = findViewById(R.id.xlx_voice_tv_ad_name);
        // A layout without this view id gets null here and simply shows no name.
        if (adNameView != null) {
            adNameView.setText(adName);
        }
    }

    public void setupList() {
    }

    public void submitAnswer(DuplicatesExcludeQuestionAnswers answer) {
        // The listener is a public field set after construction. With none set, the answer is
        // dropped but the dialog still closes.
        if (answerSubmitListener != null) {
            answerSubmitListener.onAnswerSubmit(answer);
        }
        dismiss();
    }
}
