/*
 * Declares asynchronous teacher queries, including the meal and offline teacher lists; each takes
 * a string parameter map and reports through an OkGo Callback.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface ITeacherModel {
    void selectTeacherInfo(Map<String, String> params, Callback callback);
    void selectTeacherMeal(Map<String, String> params, Callback callback);
    void selectTeacher(Map<String, String> params, Callback callback);
    void selectOfflineTeacher(Map<String, String> params, Callback callback);
}
