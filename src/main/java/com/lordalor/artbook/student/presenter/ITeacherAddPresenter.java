/*
 * Declares two void queries, each taking string-to-string parameters and returning nothing.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ITeacherAddPresenter {
    void selectCourseClassify(Map<String, String> map);

    void selectTeacher(Map<String, String> map);
}
