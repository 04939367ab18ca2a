/*
 * Stand-in for OkGo's com.lzy.okgo.request.PostRequest (OkGo is not served on Maven Central).
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PostRequest<T> extends BodyRequest<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }
}
