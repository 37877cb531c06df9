/*
 * Base for the GET and POST builders: chained setters collect the url, query parameters and cache
 * options, and httpUrl() turns them into an OkHttp URL. A subclass's execute() passes a
 * Request.Builder to send(), which runs the cache read, network call, decode and cache write on an
 * io thread. Each callback is emitted as a Runnable that observeOn delivers on the main thread in
 * emission order. decode() unwraps the envelope and turns a non-OK code into an ApiException.
 */
package com.obvadex.appqmlfl.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.appqmlfl.http.ApiClient;
import com.obvadex.appqmlfl.cache.CacheManager;
import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One HTTP request: url, query parameters, cache settings and tag. The answer is the envelope
 * {"code","msg","data"}; {@code data} is decoded into the callback's type, which gets the whole
 * text when it is String. Callbacks run on the main thread.
 */
public abstract class ApiRequest {

    private static final Gson GSON = new Gson();

    protected final String url;
    /**
     * Insertion-ordered, so query parameters keep the order they were added; a repeated key
     * overwrites its value but keeps its first position.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected boolean enableCache = true;
    protected long cacheTime = -1;
    protected Object tag;

    protected ApiRequest(String url) {
        this.url = url;
    }

    public ApiRequest cacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public ApiRequest setCacheMode(CacheMode mode) {
        return cacheMode(mode);
    }

    public ApiRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public ApiRequest addParam(String key, String value) {
        return params(key, value);
    }

    public ApiRequest cacheKey(String key) {
        cacheKey = key;
        return this;
    }

    public ApiRequest setEnableCache(boolean enable) {
        enableCache = enable;
        return this;
    }

    public ApiRequest setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    protected HttpUrl httpUrl() {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, so a bad url fails here
        // on the calling thread, before any callback.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return builder.build();
    }

    /** Sends the request off the main thread and delivers its answer on the main thread. */
    protected <E> Disposable send(Request.Builder builder, ResultCallback<E> callback) {
        Request request = builder.tag(tag).build();
        Type type = callback.getType();
        // The cache is used only for CACHEANDREMOTEDISTINCT with caching enabled and a non-empty
        // key; every other mode goes straight to the network.
        boolean useCache = enableCache && cacheMode == CacheMode.CACHEANDREMOTEDISTINCT
                && !TextUtils.isEmpty(cacheKey);
        // The delayError flag on observeOn lets callbacks already queued, such as a cached
        // onSuccess, run before a later error is delivered.
        return Observable.<Runnable>create(emitter -> {
            String cachedJson = null;
            CacheManager cache = useCache ? ApiClient.getCacheManager() : null;
            if (cache != null) {
                // A cache hit is emitted before the network call starts, and its JSON form is kept
                // to compare with the fresh result.
                E cached = cache.load(type, cacheKey, cacheTime);
                if (cached != null) {
                    cachedJson = GSON.toJson(cached);
                    emitter.onNext(() -> callback.onSuccess(cached));
                }
            }
            Call call = ApiClient.getClient().newCall(request);
            // Disposing the returned Disposable cancels the OkHttp call, which then surfaces as an
            // IOException below.
            emitter.setCancellable(call::cancel);
            E data;
            try (Response response = call.execute()) {
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    // A non-2xx response carries the HTTP status as the ApiException code; its
                    // body is read but not decoded.
                    throw new ApiException(response.code(), response.message());
                }
                data = decode(body, type);
            } catch (ApiException e) {
                emitter.tryOnError(e);
                return;
            } catch (IOException e) {
                // also a call cancelled by dispose: tryOnError drops what nobody waits for
                emitter.tryOnError(new ApiException(ApiException.NETWORK_ERROR, String.valueOf(e.getMessage())));
                return;
            } catch (RuntimeException e) {
                emitter.tryOnError(new ApiException(ApiException.PARSE_ERROR, String.valueOf(e.getMessage())));
                return;
            }
            // Null data, from an envelope without data, is neither cached nor delivered, so the
            // caller then sees only onCompleteOk.
            if (cache != null && data != null) {
                cache.save(cacheKey, data);
            }
            // Example: the cache gave n=1 and the server returns the same, so the JSON strings
            // match and onSuccess is not called twice; if the server returns n=2, onSuccess runs
            // again with the new value.
            if (data != null && (cachedJson == null || !cachedJson.equals(GSON.toJson(data)))) {
                emitter.onNext(() -> callback.onSuccess(data));
            }
            // onCompleteOk follows every successful response, after any onSuccess, and is skipped
            // on every error path.
            emitter.onNext(callback::onCompleteOk);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(ApiClient.mainThread(), true)
                .subscribe(Runnable::run, e -> callback.onError(e instanceof ApiException
                        ? (ApiException) e : new ApiException(ApiException.NETWORK_ERROR, String.valueOf(e.getMessage()))));
    }

    @SuppressWarnings("unchecked")
    private static <E> E decode(String body, Type type) throws ApiException {
        // JSON that is not an object makes getAsJsonObject throw, which send() reports as
        // PARSE_ERROR.
        JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
        int code = envelope.get("code").getAsInt();
        if (code != ApiClient.CODE_OK) {
            JsonElement msg = envelope.get("msg");
            // A missing or JSON-null msg falls back to an empty message instead of failing.
            throw new ApiException(code, msg == null || msg.isJsonNull() ? "" : msg.getAsString());
        }
        if (type == String.class) {
            // For String the code is still checked first, so an error envelope fails even here.
            return (E) body;
        }
        JsonElement data = envelope.get("data");
        if (data == null || data.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(data, type);
    }
}
