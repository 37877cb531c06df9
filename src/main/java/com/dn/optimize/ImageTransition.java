package com.dn.optimize;

/**
 * How a loaded image is brought on screen.
 */
public interface ImageTransition<R> {
}
