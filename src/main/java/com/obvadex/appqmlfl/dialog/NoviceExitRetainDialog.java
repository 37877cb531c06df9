/*
 * Builds a non-cancellable exit-retention dialog for a reading task, filling its texts from a
 * ReadingPageExit and reporting a view event as soon as it is constructed. Each of its three links
 * reports its own event and dismisses the dialog. Confirm does nothing more; cancel also gives up
 * the task for posId and calls TaskPageManager's closeAll; help asks the attached listener's
 * activity to show the reading tips.
 */
package com.obvadex.appqmlfl.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obvadex.appqmlfl.reading.SloganReadExitListener;
import com.obvadex.appqmlfl.report.EventReporter;
import com.obvadex.appqmlfl.task.AdTaskHelper;
import com.obvadex.appqmlfl.util.TaskPageManager;
import com.obvadex.appqmlfl.util.ViewClickListener;
import com.xlx.speech.voicereadsdk.R;
import com.xlx.speech.voicereadsdk.bean.ReadingPageExit;

/**
 * 新手退出弹窗
 */
public class NoviceExitRetainDialog extends BaseDialog {

    public ExitListener exitListener;

    public TextView rewardTextView;

    public TextView confirmTextView;

    public TextView cancelTextView;
    public TextView helpTextView;

    public NoviceExitRetainDialog(@NonNull Context context, String posId, ReadingPageExit exit) {
        super(context, R.style.xlx_voice_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View contentView = LayoutInflater.from(context).inflate(R.layout.xlx_voice_dialog_novice_exits_retain, null);
        setContentView(contentView);

        rewardTextView = findViewById(R.id.xlx_voice_tv_reward);
        confirmTextView = findViewById(R.id.xlx_voice_tv_confirm);
        cancelTextView = findViewById(R.id.xlx_voice_tv_cancel);
        // setFlags replaces all paint flags with the underline flag, so anti-aliasing has to be
        // switched back on right after; the help link below gets the same treatment.
        cancelTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        cancelTextView.getPaint().setAntiAlias(true);

        helpTextView = findViewById(R.id.xlx_voice_tv_help);
        helpTextView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        helpTextView.getPaint().setAntiAlias(true);

        TextView tipTextView = findViewById(R.id.xlx_voice_tv_question_tip);
        TextView contentTextView = findViewById(R.id.xlx_voice_tv_content);

        // Reported at construction, not in show(), so building the dialog counts as a view even if
        // it is never shown.
        EventReporter.report("no_reading_exit_view");
        // With a null exit the texts stay as the layout defines them; otherwise the reward line is
        // the title followed by the default reward in 【】, so title T and reward R give T【R】.
        if (exit != null) {
            rewardTextView.setText(exit.title + "【" + exit.defaultReward + "】");
            tipTextView.setText(exit.tip);
            contentTextView.setText(exit.content);
            confirmTextView.setText(exit.button);
            cancelTextView.setText(exit.cancelButton);
        }
        confirmTextView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventReporter.report("to_read_click");
                dismiss();
            }
        });

        cancelTextView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventReporter.report("give_up_click");
                // The task is given up before the dialog is dismissed and the task pages are
                // closed.
                AdTaskHelper.giveUp(posId);
                dismiss();
                TaskPageManager.Holder.INSTANCE.closeAll();
            }
        });

        helpTextView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                EventReporter.report("view_tips_click");
                // exitListener must be a SloganReadExitListener: any other implementation of the
                // empty ExitListener interface throws a ClassCastException here, while a null
                // listener just skips the tips.
                if (exitListener != null) {
                    ((SloganReadExitListener) exitListener).activity.showReadTips(false, true);
                }
                dismiss();
            }
        });
    }

    public interface ExitListener {
    }
}
