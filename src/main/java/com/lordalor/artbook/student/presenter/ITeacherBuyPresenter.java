/*
 * Declares three void calls, each taking string-to-string parameters; none hands a result back to
 * the caller.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ITeacherBuyPresenter {
    void selectTeacherInfo(Map<String, String> map);

    void selectTeacherMeal(Map<String, String> map);

    void confirmBuy(Map<String, String> map);
}
