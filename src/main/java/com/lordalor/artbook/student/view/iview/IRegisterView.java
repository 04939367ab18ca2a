/*
 * Registration callbacks cover a sent SMS, the registration result as LoginInfo, and countdown
 * ticks followed by a finish call.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.LoginInfo;

public interface IRegisterView{
    void onSendSMSCodeSuccess();
    void onRegisterSuccess(LoginInfo info);
    void onTimerTick(long millisUntilFinished);
    void onTimerFinish();
}
