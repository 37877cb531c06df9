/*
 * Each instance fetches one URL: start runs download on a new thread, which streams the body to
 * files/download/<pkg>.apk in 8 KB chunks. Every listener call is posted through the main-thread
 * handler, so the listener sees zero or more progress calls and then exactly one of
 * downloadComplete or downloadError. The installer is asked for only after downloadComplete has
 * returned.
 */
package com.obvadex.common.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obvadex.appqmlfl.http.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a package file (through the app's HTTP client) into the app's files folder on a background thread and reports
 * progress, completion or failure on the main thread. With immediate install set, the system
 * installer is asked to open the file once it is complete.
 */
public class DownloadManager {
    /**
     * Application context, so the background thread never holds on to an activity.
     */
    private final Context context;
    private final String pkg;
    private final String url;
    private final DownloadListener listener;
    /**
     * All listener calls go through this, so the listener always runs on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Read only when completion runs on the main thread, so a change made any time before that
     * still counts.
     */
    private boolean immInstall;

    public DownloadManager(Context context, String pkg, String url, DownloadListener listener) {
        this.context = context.getApplicationContext();
        this.pkg = pkg;
        this.url = url;
        this.listener = listener;
    }

    public void setImmInstall(boolean immInstall) {
        this.immInstall = immInstall;
    }

    /**
     * Returns at once; results arrive only through the listener.
     */
    public void start() {
        new Thread(this::download, "apk-download").start();
    }

    private void download() {
        File dir = new File(context.getFilesDir(), "download");
        // Named after the package, so a later download of the same package overwrites this file.
        File file = new File(dir, pkg + ".apk");
        // execute blocks until the response arrives, which is why this runs off the main thread;
        // try-with-resources closes the response on every path.
        try (Response response = ApiClient.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            // A non-success status or missing body becomes an exception, so the catch reports it,
            // e.g. with the message "HTTP 404".
            if (!response.isSuccessful() || body == null) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            dir.mkdirs();
            // -1 when the server sends no length.
            long total = body.contentLength();
            long done = 0;
            // Starts at -1 so the first percentage, even 0, is always reported.
            int reported = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Whole percent: 4,000,000 of 8,000,000 bytes gives 50; with no known length
                    // (total -1 or 0) it stays 0 throughout.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Posts only when the whole percent changes, so about 101 updates reach the
                    // main thread rather than one per buffer.
                    if (progress != reported) {
                        reported = progress;
                        // progress is a fresh local each pass, so each posted call carries that
                        // pass's value.
                        main.post(() -> listener.updateProgress(progress));
                    }
                }
            }
            // Posted after the streams are closed, so the file is complete when the listener gets
            // its path; install follows the listener call.
            main.post(() -> {
                listener.downloadComplete(url, file.getAbsolutePath());
                if (immInstall) {
                    install(file);
                }
            });
        } catch (Exception e) {
            // Removes any partial file; also harmless when the file was never created.
            file.delete();
            // String.valueOf turns a null message into the text "null".
            main.post(() -> listener.downloadError(String.valueOf(e.getMessage())));
        }
    }

    private void install(File file) {
        // Asks the system to open the file as an Android package; NEW_TASK is required because the
        // application context is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A launch failure, such as no matching activity, is logged instead of crashing the main
        // thread.
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w("DownloadManager", "no installer for " + file, e);
        }
    }
}
