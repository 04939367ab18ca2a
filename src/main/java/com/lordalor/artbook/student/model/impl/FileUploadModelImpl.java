/*
 * Handles file transfer in two steps. First, getQiniuToken asks the server for an upload token,
 * sending the user's token header. Then uploadFile passes that upload token to a Qiniu
 * UploadManager. The stored key comes from the path through FileNameUtils.getFileName, and
 * completion is reported to the Qiniu handler, not to an OkGo Callback.
 */
package com.lordalor.artbook.student.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.lordalor.artbook.student.model.IFileUploadModel;
import com.lordalor.artbook.student.utils.FileNameUtils;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class FileUploadModelImpl implements IFileUploadModel {
    /**
     * 获取七牛上传的token
     */
    @Override
    public void getQiniuToken(Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/file/getToken");
        get.headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    /**
     * 上传文件到七牛
     */
    @Override
    public void uploadFile(String token, String filePath, UpCompletionHandler completionHandler, UploadOptions uploadOptions) {
        // A fresh UploadManager is built on every call, so no manager instance is shared between
        // uploads.
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(filePath, FileNameUtils.getFileName(filePath), token, completionHandler, uploadOptions);
    }

    /**
     * 空实现
     */
    @Override
    public void uploadQiniuLog(Map<String, String> params, Callback callback) {

    }
}
