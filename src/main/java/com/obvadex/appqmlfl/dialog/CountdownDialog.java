/*
 * Runs a 5-second countdown each time the dialog starts and cancels it when the dialog stops. The
 * three hook methods are empty here, so a subclass supplies the actual button and text changes.
 */
package com.obvadex.appqmlfl.dialog;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

/**
 * A dialog whose confirm button counts down when it is shown: disabled at the start, the time left
 * on each tick, enabled again at the end. confirm() closes it.
 */
public abstract class CountdownDialog extends BaseDialog {

    public static final long COUNTDOWN_MILLIS = 5000L;

    public boolean eventReportDisabled;

    private CountDownTimer countDownTimer;

    public CountdownDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startCountdown(COUNTDOWN_MILLIS);
    }

    @Override
    protected void onStop() {
        super.onStop();
        cancelCountdown();
    }

    /**
     * Runs from onStart, so the subclass has built its views by then.
     */
    public void startCountdown(long millis) {
        // Cancelling first keeps a restart from leaving two timers that both call the hooks.
        cancelCountdown();
        disableConfirmButton();
        // Shows the full time at once, because the timer's first tick arrives asynchronously after
        // start.
        updateCountdown(millis);
        countDownTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdown(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Clearing the field first makes a later cancelCountdown from onStop or confirm do
                // nothing.
                countDownTimer = null;
                resetConfirmButton();
            }
        };
        // If millis is zero or negative, start calls onFinish immediately, so the button is
        // re-enabled with no ticks.
        countDownTimer.start();
    }

    private void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public void confirm() {
        cancelCountdown();
        dismiss();
    }

    public void resetConfirmButton() {
    }

    public void disableConfirmButton() {
    }

    public void updateCountdown(long millisLeft) {
    }
}
