/*
 * Takes one request from a URL to its destination; load must come before into, which uses the URL
 * set by then. For a custom target, fetch downloads and decodes on ImageLoader's pool and posts
 * the bitmap, or null on any failure, to the main looper, where into wraps it or clears the
 * target. An ImageView is handed to com.obvadex.appqmlfl.image.ImageLoader instead.
 */
package com.dn.optimize;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One image request: the URL, then where the image goes. A failed load leaves the target as it
 * was and clears a custom target.
 */
public class ImageRequestBuilder<T> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ImageLoader loader;
    /**
     * True from ImageLoader.load and false from asBitmap; the unchecked cast in into relies on
     * this pairing with T.
     */
    private final boolean asDrawable;
    private String url;

    ImageRequestBuilder(ImageLoader loader, boolean asDrawable) {
        this.loader = loader;
        this.asDrawable = asDrawable;
    }

    public ImageRequestBuilder<T> load(String url) {
        this.url = url;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void into(final CustomImageTarget<T> target) {
        fetch(new Delivery() {
            @Override
            public void deliver(Bitmap bitmap) {
                if (bitmap == null) {
                    target.onLoadCleared(null);
                    return;
                }
                Object resource = asDrawable ? new BitmapDrawable(loader.context.getResources(), bitmap) : bitmap;
                target.onResourceReady((T) resource, null);
            }
        });
    }

    public void into(ImageView imageView) {
        com.obvadex.appqmlfl.image.ImageLoader.loadImage(loader.context, url, imageView);
    }

    private interface Delivery {
        void deliver(Bitmap bitmap);
    }

    private void fetch(final Delivery delivery) {
        // Copied now, so a later load call on this builder cannot change a download already
        // queued.
        final String requestUrl = url;
        ImageLoader.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                // The response is closed on every exit; a missing or malformed URL throws here and
                // ends as a null bitmap.
                try (Response response = ImageLoader.CLIENT.newCall(new Request.Builder().url(requestUrl).build()).execute()) {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        byte[] bytes = body.bytes();
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                final Bitmap result = bitmap;
                // Posted even on failure, so each custom target gets exactly one callback on the
                // main thread.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        delivery.deliver(result);
                    }
                });
            }
        });
    }
}
