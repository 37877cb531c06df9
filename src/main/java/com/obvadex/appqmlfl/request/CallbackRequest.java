/*
 * GET builder whose setters are overridden only to return CallbackRequest<T> for chaining.
 * execute() builds a body-less GET on httpUrl() and hands it to send(). The decoded type comes
 * from the callback's E, chosen on each execute call.
 */
package com.obvadex.appqmlfl.request;

import com.obvadex.appqmlfl.callback.ResultCallback;
import com.obvadex.network.cache.model.CacheMode;

import io.reactivex.disposables.Disposable;
import okhttp3.Request;

/**
 * A GET request; its parameters go into the query string.
 */
public class CallbackRequest<T> extends ApiRequest {

    public CallbackRequest(String url) {
        super(url);
    }

    @Override
    public CallbackRequest<T> cacheMode(CacheMode mode) {
        super.cacheMode(mode);
        return this;
    }

    @Override
    public CallbackRequest<T> setCacheMode(CacheMode mode) {
        return cacheMode(mode);
    }

    @Override
    public CallbackRequest<T> params(String key, String value) {
        super.params(key, value);
        return this;
    }

    @Override
    public CallbackRequest<T> addParam(String key, String value) {
        return params(key, value);
    }

    @Override
    public CallbackRequest<T> cacheKey(String key) {
        super.cacheKey(key);
        return this;
    }

    @Override
    public CallbackRequest<T> setEnableCache(boolean enable) {
        super.setEnableCache(enable);
        return this;
    }

    @Override
    public CallbackRequest<T> setTag(Object tag) {
        super.setTag(tag);
        return this;
    }

    public <E> Disposable execute(ResultCallback<E> callback) {
        // The returned Disposable cancels the call; when it is discarded, as AwardsModel and
        // loadSign do, the request runs on until its callbacks.
        return send(new Request.Builder().url(httpUrl()).get(), callback);
    }
}
