/*
 * BodyRequest subtype that adds nothing; it is built and behaves the same way.
 */
package com.obvadex.appqmlfl.request;

/**
 * The request {@code ApiClient.post} hands out.
 */
public class PostRequest extends BodyRequest {

    public PostRequest(String url) {
        super(url);
    }
}
