/*
 * WorkUploadActivity implements these callbacks, and each one carries the result of a step (image
 * chosen, token fetched, image uploaded, opus submitted) into the next.
 */
package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.Opus;

public interface IWorkUploadView {

    void onChooseImageSuccess(String path);

    void onGetQiniuTokenSuccess(String qiniuToken);

    void onImageUploadCallback(String url);

    void onSubmitOpusSuccess(Opus opus);
}
