/*
 * Declares the asynchronous course operations: listing courses, details, chapters, offline courses
 * and chapter comments, plus buying a chapter. Every method takes a string parameter map and an
 * OkGo Callback and returns nothing, so results reach the caller only through the callback.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface ICourseModel {
    void selectMyCourse(Map<String, String> params, Callback callback);
    void selectCourse(Map<String, String> params, Callback callback);
    void selectCourseDetail(Map<String, String> params, Callback callback);
    void selectCourseChapter(Map<String, String> params, Callback callback);
    void selectOfflineCourse(Map<String, String> params, Callback callback);
    void initCourse(Map<String, String> params, Callback callback);
    void selectChapterComment(Map<String, String> params, Callback callback);
    void buyChapter(Map<String, String> params, Callback callback);
}
