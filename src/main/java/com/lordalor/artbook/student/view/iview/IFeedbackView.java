/*
 * Feedback callbacks deliver a token, the feedback types, chosen image paths, each uploaded
 * image's URL, and confirmation of submission.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.SystemDict;

import java.util.List;

public interface IFeedbackView{
    void onGetQiniuTokenSuccess(String token);
    void onGetFeedbackTypeSuccess(List<SystemDict> typeList);
    /**
     * Paths arrive together as a list, while the upload callback reports a single URL per call.
     */
    void onChooseImageSuccess(List<String> imagePath);
    void onFeedbackImageUploadSuccess(String url);
    void onSubmitFeedbackSuccess();
}
