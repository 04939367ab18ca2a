/*
 * Keeps one video caching proxy for the whole process and deletes its files on disk. getProxy
 * builds the proxy the first time it is asked for. The clear methods work on the same video-cache
 * folder, preferring external cache storage. Files for one address are found by the lowercase hex
 * MD5 of that address.
 */
package com.lordalor.artbook.student.utils;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 视频边下边播缓存：全局共用一个代理服务；缓存文件在缓存目录的 video-cache 下，
 * 以地址的 MD5 命名（与 AndroidVideoCache 的默认规则相同）
 */
public class ProxyVideoCacheManager {
    private static final String CACHE_FOLDER = "video-cache";

    /**
     * Null until the first getProxy call; the method is synchronized, so two threads cannot each
     * build a proxy.
     */
    private static HttpProxyCacheServer sharedProxy;

    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (sharedProxy == null) {
            // Application context, because this static field lives for the whole process.
            sharedProxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return sharedProxy;
    }

    /**
     * 删除某个视频地址的缓存（含未下载完的临时文件）
     */
    public static void clearDefaultCache(Context context, String url) {
        File[] files = getCacheRoot(context).listFiles();
        // listFiles returns null when the folder does not exist yet, meaning nothing has been
        // cached.
        if (files == null) {
            return;
        }
        String name = md5(url);
        for (File file : files) {
            // A prefix match takes both the finished file and any partial download whose name adds
            // a suffix to the same hash.
            if (file.isFile() && file.getName().startsWith(name)) {
                file.delete();
            }
        }
    }

    /**
     * 删除全部视频缓存
     */
    public static void clearAllCache(Context context) {
        CacheUtils.deleteDir(getCacheRoot(context));
    }

    private static File getCacheRoot(Context context) {
        // Null when external storage is unavailable; the internal cache directory is used then.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, CACHE_FOLDER);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, …) reads the digest as positive, and %032x pads with leading zeros, so
            // a digest beginning with byte 0x0a still gives 32 characters starting "0a".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
