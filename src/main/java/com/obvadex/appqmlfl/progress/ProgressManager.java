/*
 * Accumulates browse time across update/stop pairs on one shared timer and shows it as a capped
 * toast. update() opens a running span only if none is open, and stop() folds the open span into
 * elapsedMs. seconds() adds any span still open, all under the instance lock.
 */
package com.obvadex.appqmlfl.progress;

import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.obvadex.appqmlfl.toast.ToastUtils;

/**
 * Browse-time progress of a timed page: update() starts or resumes the clock, stop() pauses it,
 * show() tells the user how far the browsing has come against the time the task asks for.
 */
public class ProgressManager {
    /**
     * The shared instance is a ProgressTimer, so callers reaching it through either class use the
     * same clock.
     */
    private static final ProgressManager INSTANCE = new ProgressTimer();

    private long elapsedMs;
    /**
     * -1 marks the clock as stopped; elapsedRealtime is never negative, so any value of zero or
     * more is a running start time.
     */
    private long startedAt = -1;

    protected ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public synchronized void update() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stop() {
        if (startedAt >= 0) {
            elapsedMs += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
        }
    }

    synchronized int seconds() {
        long running = startedAt < 0 ? 0 : SystemClock.elapsedRealtime() - startedAt;
        // Whole seconds, truncated: 4500 ms stored plus 2700 ms running gives 7200 ms, so 7.
        return (int) ((elapsedMs + running) / 1000);
    }

    public static void show(FragmentActivity activity, int type, int timeSec) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Capped at the task's length: 40 s browsed against a timeSec of 30 shows 30/30.
        int seconds = Math.min(getInstance().seconds(), timeSec);
        ToastUtils.show(activity, "已浏览 " + seconds + "/" + timeSec + " 秒");
    }
}
