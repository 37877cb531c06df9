/*
 * POST builder with the same chained settings as ApiRequest, each overridden only to return
 * BodyRequest so that a chain such as params(...).upJson(...).execute(...) keeps the body methods
 * in reach. execute() wraps the stored JSON in an application/json body, posts it to the URL with
 * its query parameters, and hands the request to send().
 */
package com.obvadex.appqmlfl.request;

import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.network.cache.model.CacheMode;

import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST request; its body is the JSON set by upJson/setBody/jsonBody, or empty.
 */
public class BodyRequest extends ApiRequest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * The last call among upJson, setBody and jsonBody wins, since all three store into this one
     * field.
     */
    protected String json;

    public BodyRequest(String url) {
        super(url);
    }

    public BodyRequest jsonBody(String json) {
        this.json = json;
        return this;
    }

    public BodyRequest upJson(String json) {
        return jsonBody(json);
    }

    public BodyRequest setBody(String json) {
        return jsonBody(json);
    }

    @Override
    public BodyRequest cacheMode(CacheMode mode) {
        super.cacheMode(mode);
        return this;
    }

    @Override
    public BodyRequest setCacheMode(CacheMode mode) {
        return cacheMode(mode);
    }

    @Override
    public BodyRequest params(String key, String value) {
        super.params(key, value);
        return this;
    }

    @Override
    public BodyRequest addParam(String key, String value) {
        return params(key, value);
    }

    @Override
    public BodyRequest cacheKey(String key) {
        super.cacheKey(key);
        return this;
    }

    @Override
    public BodyRequest setEnableCache(boolean enable) {
        super.setEnableCache(enable);
        return this;
    }

    @Override
    public BodyRequest setTag(Object tag) {
        super.setTag(tag);
        return this;
    }

    public <E> Disposable execute(ResultCallback<E> callback) {
        // A null json sends an empty body that still carries the JSON content type.
        RequestBody body = RequestBody.create(JSON, json == null ? "" : json);
        // Parameters still go into the query string, not the body.
        return send(new Request.Builder().url(httpUrl()).post(body), callback);
    }
}
