// Stand-in for the voice-read ad SDK's scheduler interface (com.xlx.speech): the SDK's event bus
// hands its runnables to a Schedule; the app's schedulers implement it.
package com.xlx.speech.voicereadsdk.senduobus;

import com.obvadex.appqmlfl.cancelable.Cancelable;

public interface Schedule {
    Cancelable submit(Runnable runnable);
}
