/*
 * Declares one void call that takes string-to-string parameters and returns nothing.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IStudentOpusDetailPresenter {
    void supportOpus(Map<String,String> map);
}
