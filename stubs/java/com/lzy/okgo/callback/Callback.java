/*
 * Stand-in for OkGo's com.lzy.okgo.callback.Callback (OkGo is not served on Maven Central).
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.IOException;

public interface Callback<T> {

    /** Runs on the main thread with the converted body of a 2xx response. */
    void onSuccess(Response<T> response);

    /** Runs on the main thread after a network failure or a non-2xx response. */
    void onError(Response<T> response);

    /** Turns the HTTP response into T on the network thread; the body text unless overridden. */
    @SuppressWarnings("unchecked")
    default T convertResponse(okhttp3.Response response) throws IOException {
        // OkGo has no default here and makes each callback convert the response itself.
        return (T) response.body().string();
    }
}
