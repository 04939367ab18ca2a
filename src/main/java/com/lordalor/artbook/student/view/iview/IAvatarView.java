/*
 * Avatar-change callbacks pass a token with its key, a chosen image path, and the resulting URL.
 */
package com.lordalor.artbook.student.view.iview;

public interface IAvatarView{
    void onGetQiniuTokenSuccess(String token, String key);
    void onChooseAvatarSuccess(String imagePath);
    void onUploadAvatarSuccess(String url);
}
