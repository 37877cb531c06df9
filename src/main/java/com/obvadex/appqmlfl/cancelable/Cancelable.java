/*
 * Handle for pending work, so the caller can stop it later.
 */
package com.obvadex.appqmlfl.cancelable;

/**
 * A submitted task that can still be stopped.
 */
public interface Cancelable {
    void cancel();
}
