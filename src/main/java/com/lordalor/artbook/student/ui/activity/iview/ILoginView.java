package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.LoginInfo;

/**
 * Callbacks for SMS codes, login, phone unbind (with a String result) and the countdown's tick and
 * finish.
 */
public interface ILoginView {
    void onSendSMSCodeSuccess();

    void onLoginSuccess(LoginInfo result);

    void onUnbindPhoneCallback(String result);

    void onTimerTick(long millisUntilFinished);

    void onTimerFinish();
}
