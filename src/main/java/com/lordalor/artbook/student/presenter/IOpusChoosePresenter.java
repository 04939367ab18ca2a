/*
 * Declares two void calls, each taking string-to-string parameters and returning nothing.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IOpusChoosePresenter {
    void selectOpus(Map<String, String> map);
    void applyComment(Map<String, String> map);
}
