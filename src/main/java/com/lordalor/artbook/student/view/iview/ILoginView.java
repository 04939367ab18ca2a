/*
 * Login callbacks cover a sent SMS, an unbound phone with its openId, the login result, and
 * countdown ticks that end in a finish call.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.LoginInfo;

public interface ILoginView{
    void onSendSMSCodeSuccess();
    void onUnbindPhoneCallback(String openId);
    void onLoginSuccess(LoginInfo info);
    /**
     * The argument is the number of milliseconds left in the countdown.
     */
    void onTimerTick(long millisUntilFinished);
    void onTimerFinish();
}
