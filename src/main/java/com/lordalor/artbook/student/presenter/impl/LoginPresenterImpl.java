/*
 * Drives the login screen. Each request method shows the view's progress dialog and passes the
 * parameters to the user model, which runs the request with an OkGo string callback. The callback
 * then dismisses the dialog, parses the JSON body with Gson into BaseData, and turns the result
 * code into a toast or a view callback. Sending the SMS code, password login, verification-code
 * login and WeChat login all follow this pattern; the WeChat path also handles an account with no
 * phone bound. A 60-second countdown is created once in the constructor and reports whole seconds
 * to the view; startTimer relies on that instance, which timerCancel discards.
 */
package com.lordalor.artbook.student.presenter.impl;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IUserModel;
import com.lordalor.artbook.student.model.impl.UserModelImpl;
import com.lordalor.artbook.student.presenter.ILoginPresenter;
import com.lordalor.artbook.student.view.activity.LoginActivity;

import java.util.Map;

public class LoginPresenterImpl implements ILoginPresenter {
    private LoginActivity mView;
    private IUserModel mUserModel;
    /**
     * The single countdown used by startTimer and timerCancel; it is null once cancelled.
     */
    private Timer mTimer;

    public LoginPresenterImpl(LoginActivity view) {
        mView = view;
        mUserModel = new UserModelImpl();
        // The countdown runs 60,000 ms in total and ticks every 1,000 ms, so the view gets about
        // one tick per second for a minute.
        mTimer = new Timer(60000,1000);
    }

    @Override
    public void getCode(Map<String,String> params) {
        mView.showDialog();
        mUserModel.getCode(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The raw BaseData type is used because only the code and message are read here,
                // with no payload.
                BaseData b = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // On success the send is confirmed and the view is told. On failure the server's
                // message is shown if it has one; otherwise a generic send-failure string is
                // shown.
                if (b.getCode() == RequestCode.SUCCESS) {
                    mView.showToast(R.string.sms_code_send_success);
                    mView.onSendSMSCodeSuccess();
                } else if (TextUtils.isEmpty(b.getMessage())){
                    mView.showToast(R.string.sms_code_send_fail);
                } else {
                    mView.showToast(b.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport failure onSuccess never runs, so the dialog must be closed here
                // as well.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    @Override
    public void startTimer() {
        mTimer.start();
    }

    @Override
    public void timerCancel() {
        // The guard makes repeated cancels harmless, because the first cancel sets the reference
        // to null.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void passwordLogin(Map<String,String> params) {
        mView.showDialog();
        mUserModel.passwordLogin(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<LoginInfo> b = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>() {
                }.getType());
                if (b.getCode() == RequestCode.SUCCESS) {
                    // A success code with no LoginInfo payload counts as a failed login, so null
                    // is not passed to onLoginSuccess.
                    if (b.getData() != null) {
                        mView.onLoginSuccess(b.getData());
                    } else {
                        mView.showToast(R.string.login_fail);
                    }
                } else {
                    // For a failure code the server's message is shown; if it is empty, the
                    // generic login-failure string is shown.
                    if (TextUtils.isEmpty(b.getMessage())){
                        mView.showToast(R.string.login_fail);
                    }else {
                        mView.showToast(b.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    @Override
    public void verifyCodeLogin(Map<String,String> params) {
        mView.showDialog();
        mUserModel.verifyCodeLogin(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<LoginInfo> b = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>() {
                }.getType());
                // Same code handling as passwordLogin: the payload must be present on success, or
                // else the login-failure string is shown.
                if (b.getCode() == RequestCode.SUCCESS) {
                    if (b.getData() != null) {
                        mView.onLoginSuccess(b.getData());
                    } else {
                        mView.showToast(R.string.login_fail);
                    }
                } else {
                    if (TextUtils.isEmpty(b.getMessage())) {
                        mView.showToast(R.string.login_fail);
                    } else {
                        mView.showToast(b.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    @Override
    public void wechatLogin(Map<String,String> params) {
        mView.showDialog();
        mUserModel.wechatLogin(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<LoginInfo> b = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>() {
                }.getType());
                // The code is read once because it is compared against both SUCCESS and
                // UNBIND_PHONE.
                int code = b.getCode();
                if (code == RequestCode.SUCCESS) {
                    if (b.getData() != null) {
                        mView.onLoginSuccess(b.getData());
                    } else {
                        mView.showToast(R.string.login_fail);
                    }
                } else if (code == RequestCode.UNBIND_PHONE){
                    // WeChat account has no phone bound yet
                    if (b.getData() != null && !TextUtils.isEmpty(b.getData().getUnionId())) {
                        // With UNBIND_PHONE the payload carries the union id, and the view
                        // receives it through onUnbindPhoneCallback. If the payload is missing or
                        // the id is empty, the generic login failure is shown instead.
                        mView.onUnbindPhoneCallback(b.getData().getUnionId());
                    } else {
                        mView.showToast(R.string.login_fail);
                    }
                } else {
                    if (TextUtils.isEmpty(b.getMessage())) {
                        mView.showToast(R.string.login_fail);
                    } else {
                        mView.showToast(b.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * A countdown that passes its progress to the view; it reads mView from the enclosing
     * presenter.
     */
    private class Timer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates to whole seconds: 59,400 ms left is reported as 59, and
            // anything under 1,000 ms as 0.
            mView.onTimerTick(millisUntilFinished/1000);
        }

        @Override
        public void onFinish() {
            // Runs once the full duration has elapsed after start.
            mView.onTimerFinish();
        }
    }
}
