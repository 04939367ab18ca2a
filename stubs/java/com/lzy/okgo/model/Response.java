/*
 * Stand-in for OkGo's com.lzy.okgo.model.Response (OkGo is not served on Maven Central):
 * what a callback receives; body() is the converted body, null on an error.
 */
package com.lzy.okgo.model;

/**
 * Here only the body is carried; OkGo's Response also has the code and exception.
 */
public final class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
