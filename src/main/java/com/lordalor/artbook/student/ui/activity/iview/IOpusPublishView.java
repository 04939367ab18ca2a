package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.Opus;

/**
 * Callbacks for picking an image, uploading it, submitting an Opus and requesting a comment, with
 * a separate result when comment times run out.
 */
public interface IOpusPublishView {
    void onChooseImageSuccess(String path);

    void onImageUploadCallback(String url);

    void onSubmitOpusSuccess(Opus opus);

    void onApplyCommentSuccess();

    void onCommentTimesNotEnough();
}
