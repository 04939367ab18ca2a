/*
 * Swaps Glide's loader for GlideUrl models with one that rewrites every URL through OkGo.mapUrl
 * and then fetches it with Glide's HttpUrlFetcher. The registry entry for GlideUrl to InputStream
 * is replaced, not added to, so earlier loaders for that pair no longer run. install has to run
 * before the app loads its first image for the rewrite to apply to it.
 */
package com.lordalor.artbook.student;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.lzy.okgo.OkGo;

import java.io.InputStream;

/**
 * Glide (the served library) fetches the app's image URLs itself, from the CDN hosts the code names. For the tests and
 * the start command it fetches them through the artbook.server setting instead (OkGo.mapUrl), as every other request
 * of the app goes, so the images come from the backend replacement.
 */
public final class ServerImages {

    /** Glide's own default timeout of HttpGlideUrlLoader. */
    private static final int TIMEOUT_MS = 2500;

    private ServerImages() {
    }

    public static void install(Context context) {
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
            @Override
            public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
                return new ModelLoader<GlideUrl, InputStream>() {
                    @Override
                    public LoadData<InputStream> buildLoadData(GlideUrl url, int width, int height, Options options) {
                        // The mapped URL is also the cache key in LoadData, so cached images are
                        // keyed by the rewritten address, not the one the app asked for.
                        GlideUrl mapped = new GlideUrl(OkGo.mapUrl(url.toStringUrl()));
                        return new LoadData<>(mapped, new HttpUrlFetcher(mapped, TIMEOUT_MS));
                    }

                    @Override
                    public boolean handles(GlideUrl url) {
                        // Every GlideUrl is accepted, so no model falls through to another loader.
                        return true;
                    }
                };
            }

            // The factory holds nothing, so teardown has nothing to release.
            @Override
            public void teardown() {
            }
        });
    }
}
