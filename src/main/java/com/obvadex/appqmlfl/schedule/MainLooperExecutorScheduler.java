/*
 * Keeps work off the main thread. A call from the main thread goes to a cached thread pool and
 * gets a cancelable future wrapper back, while a call from any other thread runs inline and gets
 * null.
 */
package com.obvadex.appqmlfl.schedule;

import android.os.Looper;

import com.obvadex.appqmlfl.cancelable.Cancelable;
import com.xlx.speech.future.FutureCancelable;
import com.xlx.speech.voicereadsdk.senduobus.Schedule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MainLooperExecutorScheduler implements Schedule {
    public ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public Cancelable submit(Runnable runnable) {
        // 主线程中提交到线程池，其他线程直接执行
        boolean isMainLooper = Looper.myLooper() == Looper.getMainLooper();
        // A thread with no looper makes Looper.myLooper() return null, so the comparison fails and
        // such threads also run inline.
        if (isMainLooper) {
            return new FutureCancelable(executor.submit(runnable));
        }
        // The caller is already off the main thread, so running here avoids a thread hop, though
        // the caller blocks until the runnable ends.
        runnable.run();
        return null;
    }
}
