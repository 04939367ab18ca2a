/*
 * Declares asynchronous operations on student work: detail and list queries, including the teacher
 * and best-work views, plus the support, comment, read and submit actions. Each takes a string
 * parameter map and reports only through an OkGo Callback.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IOpusModel {
    void selectOpusDetail(Map<String, String> params, Callback callback);
    void selectTeacherOpusDetail(Map<String, String> params, Callback callback);
    void selectOpus(Map<String, String> params, Callback callback);
    void supportOpus(Map<String, String> params, Callback callback);
    void readComment(Map<String, String> params, Callback callback);
    void applyComment(Map<String, String> params, Callback callback);
    void submitOpus(Map<String, String> params, Callback callback);
    void selectBestOpus(Map<String, String> params, Callback callback);
}
