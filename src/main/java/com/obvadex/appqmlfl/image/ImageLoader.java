/*
 * Fire-and-forget image loading: each call starts its own thread to fetch and decode, with no
 * caching or cancellation.
 */
package com.obvadex.appqmlfl.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

    /**
     * Reads the image at url off the main thread and sets it on imageView from the main looper.
     * A failed read leaves the view as it is.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // The handler is bound to the main looper, so loadImage may be called from any thread.
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                Log.w("ImageLoader", "load " + url + ": " + e);
            }
            if (bitmap != null) {
                // The copy is needed because bitmap is reassigned above, and a lambda may capture
                // only effectively final locals.
                Bitmap loaded = bitmap;
                handler.post(() -> imageView.setImageBitmap(loaded));
            }
        }).start();
    }
}
