/*
 * Cancels by removing every pending post of this exact runnable from its handler. Once the
 * runnable has run, cancel has no effect.
 */
package com.obvadex.appqmlfl.cancelable;

import android.os.Handler;

/**
 * Removes a runnable posted to a handler before it runs.
 */
public class HandlerCancelable implements Cancelable {
    private final Handler handler;
    private final Runnable runnable;

    public HandlerCancelable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(runnable);
    }
}
