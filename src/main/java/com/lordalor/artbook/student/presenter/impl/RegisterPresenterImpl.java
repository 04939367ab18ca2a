/*
 * Backs the registration screen: it sends SMS-code and register requests through a user model,
 * parses each JSON reply into BaseData with Gson, and turns the result into toasts and callbacks
 * on the RegisterActivity. Each request shows the view's dialog first and dismisses it in both the
 * success and the error callback. An inner CountDownTimer drives the resend countdown and reports
 * whole seconds to the view. The timer is built once in the constructor; timerCancel cancels it
 * and clears the field.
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
import com.lordalor.artbook.student.presenter.IRegisterPresenter;
import com.lordalor.artbook.student.view.activity.RegisterActivity;

import java.util.Map;

public class RegisterPresenterImpl implements IRegisterPresenter {

    private RegisterActivity mView;
    private IUserModel mUserModel;
    private Timer mTimer;

    public RegisterPresenterImpl(RegisterActivity view) {
        mView = view;
        mUserModel = new UserModelImpl();
        // Sixty-second countdown that ticks once a second. It is created here once and shared by
        // startTimer and timerCancel.
        mTimer = new Timer(60_000, 1_000);
    }

    @Override
    public void getCode(Map<String, String> params) {
        mView.showDialog();
        mUserModel.getCode(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Only the code and message are read from this reply, so the raw BaseData type is
                // used without a payload type.
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // On success the view is told to start its resend flow. Otherwise the server's
                // message is shown, with a fixed string used when the message is null or empty.
                if (data.getCode() == RequestCode.SUCCESS) {
                    mView.showToast(R.string.sms_code_send_success);
                    mView.onSendSMSCodeSuccess();
                } else {
                    if (TextUtils.isEmpty(data.getMessage()))
                        mView.showToast(R.string.sms_code_send_fail);
                    else mView.showToast(data.getMessage());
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
    public void startTimer() {
        mTimer.start();
    }

    @Override
    public void timerCancel() {
        // The null check makes repeated cancels harmless, because after the first cancel the field
        // is null.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void register(Map<String, String> params) {
        mView.showDialog();
        mUserModel.register(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Here the payload matters, so the TypeToken carries LoginInfo for Gson to build
                // the nested object.
                BaseData<LoginInfo> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>() {
                }.getType());
                if (data.getCode() == RequestCode.SUCCESS) {
                    // A success code with no LoginInfo payload is still treated as a failed
                    // registration, because onRegisterSuccess needs the login data.
                    if (data.getData() != null) {
                        mView.showToast(R.string.register_success);
                        mView.onRegisterSuccess(data.getData());
                    } else {
                        mView.showToast(R.string.register_fail);
                    }
                } else {
                    if (TextUtils.isEmpty(data.getMessage()))
                        mView.showToast(R.string.register_fail);
                    else mView.showToast(data.getMessage());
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

    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns the remaining milliseconds into whole seconds; for example,
            // 59_400 ms gives 59.
            mView.onTimerTick(millisUntilFinished / 1_000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
}
