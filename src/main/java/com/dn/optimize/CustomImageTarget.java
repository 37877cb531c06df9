/*
 * ImageRequestBuilder calls exactly one method, on the main thread: onResourceReady with a null
 * transition on success, or onLoadCleared(null) on failure.
 */
package com.dn.optimize;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Receives an image loaded by ImageLoader.
 */
public abstract class CustomImageTarget<T> {

    public abstract void onResourceReady(@NonNull T resource, @Nullable ImageTransition<? super T> transition);

    public abstract void onLoadCleared(@Nullable Drawable placeholder);
}
