/*
 * Callbacks for uploading an opus image and submitting it; submission passes back an Opus, and a
 * comment application may end either way.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.Opus;

public interface IOpusUploadView{
    void onGetQiniuTokenSuccess(String token);
    void onChooseImageSuccess(String imagePath);
    void onImageUploadCallback(String url);
    void onSubmitOpusSuccess(Opus opus);
    void onCommentTimesNotEnough();
    void onApplyCommentSuccess();
}
