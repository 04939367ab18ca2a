/*
 * Stand-in for OkGo's com.lzy.okgo.request.base.Request (OkGo is not served on Maven Central):
 * headers, params as the query string, and an asynchronous call on OkHttp whose result is
 * delivered on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {

    private final String url;

    private final Map<String, String> headers = new LinkedHashMap<>();

    private final Map<String, String> params = new LinkedHashMap<>();

    protected Request(String url) {
        this.url = url;
    }

    /** A null value (e.g. no token yet) sends no header. */
    public R headers(String key, String value) {
        if (value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    protected abstract String method();

    /** The request body, null for GET. */
    protected abstract RequestBody body();

    public void execute(Callback<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(OkGo.mapUrl(url));
        if (httpUrl == null) {
            deliver(callback, null, false);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        // Here the params always go into the query, POST included; OkGo form-encodes a POST's
        // params instead.
        for (Map.Entry<String, String> param : params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(urlBuilder.build()).method(method(), body());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (r.isSuccessful()) {
                        deliver(callback, callback.convertResponse(r), true);
                    } else {
                        deliver(callback, null, false);
                    }
                } catch (IOException e) {
                    deliver(callback, null, false);
                }
            }
        });
    }

    private void deliver(Callback<T> callback, T body, boolean success) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                callback.onSuccess(new Response<>(body));
            } else {
                callback.onError(new Response<>(null));
            }
        });
    }
}
