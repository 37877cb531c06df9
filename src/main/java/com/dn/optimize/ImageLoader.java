/*
 * Starts image requests: with keeps a context, and asBitmap or load return a builder. Every
 * request shares the one OkHttp client and the two-thread download pool declared here.
 */
package com.dn.optimize;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Loads images from a URL off the main thread and hands them over on it.
 */
public class ImageLoader {

    static final OkHttpClient CLIENT = new OkHttpClient();
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    final Context context;

    private ImageLoader(Context context) {
        // Only the application context is kept, so a queued request holds no activity.
        this.context = context.getApplicationContext();
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequestBuilder<Bitmap> asBitmap() {
        return new ImageRequestBuilder<>(this, false);
    }

    public ImageRequestBuilder<Drawable> load(String url) {
        return new ImageRequestBuilder<Drawable>(this, true).load(url);
    }
}
