/*
 * Declares three void calls, each taking string-to-string parameters; results are not returned to
 * the caller.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IGradePresenter {
    void selectSchool(Map<String, String> map);
    void selectGradeDict(Map<String,String> map);
    void saveUserinfo(Map<String,String> map);
}
