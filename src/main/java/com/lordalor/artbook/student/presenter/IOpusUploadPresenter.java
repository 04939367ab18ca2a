/*
 * Declares five void calls; uploadImages takes a token string plus a list of paths, and the rest
 * take either a map or nothing.
 */
package com.lordalor.artbook.student.presenter;

import java.util.List;
import java.util.Map;

public interface IOpusUploadPresenter {
    void getQiniuToken();
    void chooseImage();
    void uploadImages(String token, List<String> paths);
    void applyComment(Map<String, String> map);
    void submitOpus(Map<String, String> map);
}
