/*
 * Code verification callbacks cover a sent SMS, the login result, and countdown ticks in
 * milliseconds followed by a finish call.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.LoginInfo;

public interface IVerifyCodeView{
    void onSendSMSCodeSuccess();
    void onLoginSuccess(LoginInfo info);
    void onTimerTick(long millisUntilFinished);
    void onTimerFinish();
}
