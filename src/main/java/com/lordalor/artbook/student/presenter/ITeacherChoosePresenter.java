/*
 * Declares one void query that takes string-to-string parameters and returns nothing.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ITeacherChoosePresenter {
    void selectTeacher(Map<String, String> map);
}
