// Stand-in for the voice-read ad SDK's FutureCancelable (com.xlx.speech): cancels a submitted task
// through its Future.
package com.xlx.speech.future;

import com.obvadex.appqmlfl.cancelable.Cancelable;

import java.util.concurrent.Future;

public class FutureCancelable implements Cancelable {
    private final Future<?> future;

    public FutureCancelable(Future<?> future) {
        this.future = future;
    }

    @Override
    public void cancel() {
        future.cancel(true);
    }
}
