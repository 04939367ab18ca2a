/*
 * Declares upload support in two steps: an upload token is fetched through an OkGo Callback, then
 * passed to uploadFile, which reports through a Qiniu completion handler instead.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadOptions;

import java.util.Map;

public interface IFileUploadModel {
    void getQiniuToken(Callback callback);
    void uploadFile(String token, String filePath, UpCompletionHandler completionHandler, UploadOptions uploadOptions);
    void uploadQiniuLog(Map<String, String> params, Callback callback);
}
