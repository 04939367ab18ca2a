package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.LoginInfo;

/**
 * Callbacks for SMS codes, registration and the countdown's tick and finish.
 */
public interface IRegisterView {
    void onSendSMSCodeSuccess();

    void onRegisterSuccess(LoginInfo info);

    void onTimerTick(long millisUntilFinished);

    void onTimerFinish();
}
