/*
 * Declares four void calls: startTimer and timerCancel take no arguments, while getCode and
 * bindTelephone take string-to-string parameters.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IVerifyCodePresenter {
    void startTimer();
    void timerCancel();
    void getCode(Map<String, String> map);
    void bindTelephone(Map<String, String> map);

}
