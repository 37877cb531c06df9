/*
 * Hands each runnable to a cached thread pool and returns a cancelable that wraps the pool's
 * future.
 */
package com.obvadex.appqmlfl.schedule;

import com.obvadex.appqmlfl.cancelable.Cancelable;
import com.xlx.speech.future.FutureCancelable;
import com.xlx.speech.voicereadsdk.senduobus.Schedule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorScheduler implements Schedule {
    /**
     * Each instance owns its own pool, which reuses idle threads and creates new ones when all are
     * busy.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();
    @Override
    public Cancelable submit(Runnable runnable) {
        return new FutureCancelable(executor.submit(runnable));
    }
}
