/*
 * Declares one void query that takes string-to-string parameters and returns nothing.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ITeacherMainPresenter {
    void selectTeacherInfo(Map<String, String> map);
}
