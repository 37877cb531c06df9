/*
 * Static HTTP entry point that shares one lazily built OkHttp client, one main-looper Scheduler
 * and one disk cache manager across all requests. get and post only create request objects. The
 * client routes every call through redirect, which reads the system property on each request, so
 * setting or clearing it takes effect without rebuilding the client.
 */
package com.obvadex.appqmlfl.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obvadex.appqmlfl.context.AppContextProvider;
import com.obvadex.appqmlfl.cache.GsonDiskConverter;
import com.obvadex.appqmlfl.cache.CacheManager;
import com.obvadex.appqmlfl.cache.DiskCache;
import com.obvadex.appqmlfl.request.BodyRequest;
import com.obvadex.appqmlfl.request.CallbackRequest;
import com.obvadex.appqmlfl.request.PostRequest;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Entry to the HTTP layer: {@code get(url)} and {@code post(url)} hand out requests that end in
 * {@code execute(ResultCallback)}. When the system property {@value #BASE_PROPERTY} is set (e.g.
 * "http://127.0.0.1:8080"), every request goes to that scheme, host and port, keeping its path
 * and query.
 */
public final class ApiClient {

    public static final String BASE_PROPERTY = "obvadex.api.base";
    /** The envelope code of a successful answer. */
    public static final int CODE_OK = 0;

    private static OkHttpClient client;
    private static Scheduler mainThread;
    private static CacheManager cacheManager;
    private static File cacheDir;

    private ApiClient() {
    }

    public static <T> CallbackRequest<T> get(String url) {
        return new CallbackRequest<>(url);
    }

    public static BodyRequest post(String url) {
        return new PostRequest(url);
    }

    /**
     * Null-safe and skips handles that are already disposed, so teardown code can call it
     * repeatedly. cancelRequest makes the same call.
     */
    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static void cancelRequest(Disposable disposable) {
        dispose(disposable);
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            // Built once under the class lock, with 15-second connect and read time-outs and an
            // application interceptor that rewrites the URL before the request is sent.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(redirect(chain.request())))
                    .build();
        }
        return client;
    }

    /** The disk cache of CACHEANDREMOTEDISTINCT requests, in the app's cache folder; null before the app starts. */
    public static synchronized CacheManager getCacheManager() {
        Context context = AppContextProvider.getContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "http-cache");
        // The manager is rebuilt only when the resolved folder's path differs from the last one;
        // 50L << 20 evaluates to 52,428,800.
        if (cacheManager == null || !dir.equals(cacheDir)) {
            cacheDir = dir;
            cacheManager = new CacheManager(new DiskCache(new GsonDiskConverter(), dir, 1, 50L << 20));
        }
        return cacheManager;
    }

    /** Delivers on the main looper. */
    public static synchronized Scheduler mainThread() {
        if (mainThread == null) {
            // Each task is posted through a new Handler on the main looper, so tasks run on the
            // main thread in the order they were posted.
            mainThread = Schedulers.from(command -> new Handler(Looper.getMainLooper()).post(command));
        }
        return mainThread;
    }

    /**
     * Only the scheme, host and port come from the property. A request for path /v1/a with query
     * b=1 keeps that path and query but takes the base's scheme, host and port, and any path on
     * the base is ignored. An unparseable value makes HttpUrl.get throw IllegalArgumentException.
     */
    private static Request redirect(Request request) {
        String base = System.getProperty(BASE_PROPERTY);
        if (TextUtils.isEmpty(base)) {
            return request;
        }
        HttpUrl target = HttpUrl.get(base);
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port()).build();
        return request.newBuilder().url(url).build();
    }
}
