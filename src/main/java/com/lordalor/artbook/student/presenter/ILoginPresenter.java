/*
 * Declares six void calls: startTimer and timerCancel take no arguments, and the other four each
 * take string-to-string parameters.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ILoginPresenter {
    void startTimer();
    void timerCancel();
    void wechatLogin(Map<String, String> map);
    void getCode(Map<String, String> map);
    void verifyCodeLogin(Map<String, String> map);
    void passwordLogin(Map<String, String> map);
}
