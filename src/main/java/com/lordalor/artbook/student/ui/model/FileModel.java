/*
 * Fetches an upload token with an authenticated GET, uploads a local file through the Qiniu
 * UploadManager, and downloads a given URL with a bare GET. Token and download results arrive
 * through OkGo Callbacks, while upload completion is reported through the Qiniu handler.
 */
package com.lordalor.artbook.student.ui.model;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.lordalor.artbook.student.utils.FileNameUtils;
import com.lordalor.artbook.student.utils.UserUtils;

import java.net.URI;

public class FileModel {

    public void getQiniuToken(Callback callback){
        OkGo.get("https://api.service.example/user/file/getToken")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    public void uploadFile(String token, String filePath, UpCompletionHandler handler, UploadOptions options){
        // artbook.server (tests, dev) sends uploads to that server instead of Qiniu's up hosts
        String server = System.getProperty("artbook.server");
        UploadManager manager = server == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{URI.create(server).getAuthority()})).useHttps(false).build());
        // The key is computed from the path by FileNameUtils and passed along with the token; the
        // outcome reaches the caller only through handler.
        String key = FileNameUtils.getFileName(filePath);
        manager.put(filePath, key, token, handler, options);
    }

    /**
     * No token header is added here, unlike the other requests, so the URL must be reachable
     * without it.
     */
    public void downloadFile(String url, Callback callback){
        OkGo.get(url).execute(callback);
    }
}
