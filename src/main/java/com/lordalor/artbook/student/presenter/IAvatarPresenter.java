/*
 * Declares three void calls; uploadAvatar needs a token string alongside a file path, while
 * getQiniuToken is given an image path.
 */
package com.lordalor.artbook.student.presenter;

public interface IAvatarPresenter {
    void chooseAvatar();
    void getQiniuToken(String imagePath);
    void uploadAvatar(String filePath, String token);
}
