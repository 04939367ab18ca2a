/*
 * Stand-in for danikula's AndroidVideoCache HttpProxyCacheServer: that library is not served on Maven
 * Central. There is no local caching proxy here: the player is given the original URL and streams it.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /** The URL to hand the player: the original one, as nothing is cached. */
    public String getProxyUrl(String url) {
        // Here the url comes back unchanged; the library instead returns its local caching proxy's
        // URL.
        return url;
    }
}
