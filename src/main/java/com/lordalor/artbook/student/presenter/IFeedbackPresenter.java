/*
 * Declares five void steps: chooseImage takes a maximum count, getQiniuToken takes nothing, and
 * uploadImages takes a token string plus a list of file paths.
 */
package com.lordalor.artbook.student.presenter;

import java.util.List;
import java.util.Map;

public interface IFeedbackPresenter {
    void selectFeedbackType(Map<String, String> map);
    void chooseImage(int maxCount);
    void getQiniuToken();
    void uploadImages(String token, List<String> paths);
    void submitFeedback(Map<String, String> map);
}
