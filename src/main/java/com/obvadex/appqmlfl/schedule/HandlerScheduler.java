/*
 * Makes a runnable run on the main thread. It runs inline when the caller is already there, and
 * otherwise it is posted to a Handler bound to the main looper.
 */
package com.obvadex.appqmlfl.schedule;

import android.os.Handler;
import android.os.Looper;

import com.obvadex.appqmlfl.cancelable.Cancelable;
import com.obvadex.appqmlfl.cancelable.HandlerCancelable;
import com.xlx.speech.voicereadsdk.senduobus.Schedule;

public class HandlerScheduler implements Schedule {
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public Cancelable submit(Runnable runnable) {
        boolean isMainLooper = Looper.myLooper() == Looper.getMainLooper();
        if (isMainLooper) {
            runnable.run();
        } else {
            // The runnable is queued, and the returned cancelable keeps the handler and runnable
            // it was posted with.
            handler.post(runnable);
            return new HandlerCancelable(handler, runnable);
        }
        // The inline run has finished by this point, so there is nothing to cancel.
        return null;
    }
}
