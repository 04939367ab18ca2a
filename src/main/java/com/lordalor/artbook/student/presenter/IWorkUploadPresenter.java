/*
 * Declares four void calls; uploadImages takes a token string and a list of paths, and submitOpus
 * takes a map.
 */
package com.lordalor.artbook.student.presenter;

import java.util.List;
import java.util.Map;

public interface IWorkUploadPresenter {
    void getQiniuToken();
    void chooseImage();
    void uploadImages(String token, List<String> paths);
    void submitOpus(Map<String,String> map);
}
