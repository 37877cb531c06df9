/*
 * Runs each submitted runnable synchronously on the calling thread, then returns null because
 * nothing is left to cancel.
 */
package com.obvadex.appqmlfl.schedule;

import com.obvadex.appqmlfl.cancelable.Cancelable;
import com.xlx.speech.voicereadsdk.senduobus.Schedule;

public class DirectScheduler implements Schedule {
    @Override
    public Cancelable submit(Runnable runnable) {
        runnable.run();
        return null;
    }
}
