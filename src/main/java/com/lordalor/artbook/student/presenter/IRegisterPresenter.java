/*
 * Declares four void calls: startTimer and timerCancel take no arguments, while getCode and
 * register take string-to-string parameters.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IRegisterPresenter {
    void startTimer();
    void timerCancel();
    void getCode(Map<String, String> map);
    void register(Map<String, String> map);
}
