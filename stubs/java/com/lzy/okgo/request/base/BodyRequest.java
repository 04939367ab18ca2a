/*
 * Stand-in for OkGo's com.lzy.okgo.request.base.BodyRequest (OkGo is not served on Maven Central):
 * a POST whose body is the upJson text as application/json, or empty.
 */
package com.lzy.okgo.request.base;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private String json;

    protected BodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    @Override
    protected String method() {
        return "POST";
    }

    @Override
    protected RequestBody body() {
        if (json == null) {
            // Here the body is empty; OkGo sends the params as a form body when no JSON is set.
            return RequestBody.create(new byte[0], null);
        }
        return RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
    }
}
