/*
 * Declares two void calls, each taking string-to-string parameters and returning nothing.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ITeacherOpusDetailPresenter {
    void supportOpus(Map<String,String> map);

    void selectTeacherOpusDetail(Map<String, String> map);
}
