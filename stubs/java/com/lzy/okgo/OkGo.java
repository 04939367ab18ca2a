/*
 * Stand-in for OkGo (com.lzy.okgo, jeasonlzy/okhttp-OkGo): that library is not served on Maven Central,
 * so this small replacement on OkHttp 4 does what the app asks of it (GET/POST, callbacks on the main thread).
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        // Here app is ignored and nothing is set up; OkGo's own init keeps the Application for
        // later use.
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /**
     * The one setting that points the app at another backend: when the system property
     * artbook.server is set (e.g. "http://127.0.0.1:8080/"), the scheme, host and port of every
     * request URL are replaced by it; path and query stay. Unset, the URL is used as given.
     */
    public static String mapUrl(String url) {
        String server = System.getProperty("artbook.server");
        HttpUrl base = server == null ? null : HttpUrl.parse(server);
        HttpUrl target = HttpUrl.parse(url);
        if (base == null || target == null) {
            return url;
        }
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }
}
