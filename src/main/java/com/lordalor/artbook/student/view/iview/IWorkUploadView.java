/*
 * The same upload and submit callbacks as the opus upload screen, without the comment-application
 * outcomes.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.Opus;

public interface IWorkUploadView{
    void onGetQiniuTokenSuccess(String token);
    void onChooseImageSuccess(String imagePath);
    void onImageUploadCallback(String url);
    void onSubmitOpusSuccess(Opus opus);
}
