/*
 * Feedback-form callbacks: SystemDict type choices, the chosen image list, an upload token, each
 * uploaded image URL, and submit success.
 */
package com.lordalor.artbook.student.ui.fragment.iview;

import com.lordalor.artbook.student.bean.SystemDict;

import java.util.List;

public interface IFeedbackView {
    void onGetFeedbackTypeSuccess(List<SystemDict> typeList);
    void onSubmitFeedbackSuccess();
    void onChooseImageSuccess(List<String> imageList);
    void onGetQiniuTokenSuccess(String token);
    void onFeedbackImageUploadSuccess(String url);
}
