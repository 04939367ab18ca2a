/*
 * Declares four void queries with one shared signature: string-to-string parameters in, and
 * nothing returned to the caller.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ITeacherMyPresenter {
    void selectPurchasedTeacher(Map<String, String> map);

    void selectOverdueTeacher(Map<String, String> map);

    void selectOfflineTeacher(Map<String, String> map);

    void selectCourseClassify(Map<String, String> map);
}
