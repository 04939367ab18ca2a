/*
 * Handles the registration screen: sending an SMS verification code, running the 60-second resend
 * countdown, and submitting the registration. The countdown is a single Timer built in the
 * constructor and driven by startTimer and timerCancel, with its ticks and its end reported to the
 * activity. Replies are parsed with Gson into BaseData and shown as toasts or success callbacks,
 * and the dialog is dismissed first in every case.
 */
package com.lordalor.artbook.student.ui.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.RegisterActivity;
import com.lordalor.artbook.student.ui.model.UserModel;

import java.util.Map;

public class RegisterPresenter extends BasePresenter {

    private RegisterActivity mView;
    private UserModel mUserModel;

    /**
     * Created once in the constructor and set to null by timerCancel, so startTimer expects
     * timerCancel not to have run before it.
     */
    private Timer mTimer;

    public RegisterPresenter(RegisterActivity view) {
        mView = view;
        mUserModel = new UserModel();
        mTimer = new Timer(60 * 1000, 1000);
    }

    /**
     * Only a success code counts here; any other code, including token-invalid, shows the server
     * message or the sms_code_send_fail fallback.
     */
    public void getCode(Map<String, String> params) {
        mView.showDialog();
        mUserModel.getCode(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                int code = data.getCode();
                if (code == RequestCode.SUCCESS) {
                    mView.showToast(R.string.sms_code_send_success);
                    mView.onSendSMSCodeSuccess();
                } else {
                    if (TextUtils.isEmpty(data.getMessage())) {
                        mView.showToast(R.string.sms_code_send_fail);
                    } else {
                        mView.showToast(data.getMessage());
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

    public void startTimer() {
        mTimer.start();
    }

    /**
     * Cancels the countdown so no further ticks reach the view; the null check lets it be called
     * more than once.
     */
    public void timerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void register(Map<String, String> params) {
        mView.showDialog();
        mUserModel.register(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<LoginInfo> data = gson.fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>() {
                }.getType());

                int code = data.getCode();
                if (code == RequestCode.SUCCESS) {
                    // A success reply without login data is still reported as a failed
                    // registration.
                    if (data.getData() != null) {
                        mView.showToast(R.string.register_success);
                        mView.onRegisterSuccess(data.getData());
                    } else {
                        mView.showToast(R.string.register_fail);
                    }
                } else {
                    // Uses the server message when present, otherwise the local register_fail
                    // text.
                    if (TextUtils.isEmpty(data.getMessage())) {
                        mView.showToast(R.string.register_fail);
                    } else {
                        mView.showToast(data.getMessage());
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

    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Converts the remaining time to whole seconds by integer division, so 59,999 ms is
            // shown as 59.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
}
