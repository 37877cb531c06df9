package com.obvadex.network.request;

import com.obvadex.appqmlfl.request.ApiRequest;

/**
 * A request that carries a JSON body.
 */
public class BaseBodyRequest extends ApiRequest {

    protected String json;

    protected BaseBodyRequest(String url) {
        super(url);
    }

    public BaseBodyRequest jsonBody(String json) {
        this.json = json;
        return this;
    }
}
