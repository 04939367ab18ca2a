/*
 * Callbacks for login, SMS code sending, and the countdown's tick and finish.
 */
package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.LoginInfo;

public interface IBindTelephoneView {
    void onLoginSuccess(LoginInfo info);

    void onSendSMSCodeSuccess();

    void onTimerTick(long l);

    void onTimerFinish();
}
