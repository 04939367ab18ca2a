/*
 * Declares three void queries that share one shape: string-to-string parameters in, nothing
 * returned.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IOpusPresenter {
    void selectMyOpus(Map<String, String> map);
    void selectTeacherOpus(Map<String, String> map);
    void selectStudentOpus(Map<String, String> map);
}
