/*
 * Sends a verification code by SMS, binds a telephone number and runs the resend countdown for the
 * verification screen. getCode and bindTelephone each show the dialog, call the user model, parse
 * the body with Gson into BaseData and report success or a toast to the activity. The countdown is
 * a private CountDownTimer created with the presenter; it reports whole seconds left to the
 * activity and tells it when time is up. timerCancel stops it and drops the reference, so
 * startTimer can only be used before timerCancel.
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
import com.lordalor.artbook.student.presenter.IVerifyCodePresenter;
import com.lordalor.artbook.student.view.activity.VerifyCodeActivity;

import java.lang.reflect.Type;
import java.util.Map;

public class VerifyCodePresenterImpl implements IVerifyCodePresenter {

    private VerifyCodeActivity mView;
    private IUserModel mUserModel;
    /**
     * Set in the constructor and nulled by timerCancel; startTimer dereferences it without a
     * check, so it must not be called after timerCancel.
     */
    private Timer mTimer;

    public VerifyCodePresenterImpl(VerifyCodeActivity view) {
        mView = view;
        mUserModel = new UserModelImpl();
        // Sixty seconds in total, with a tick every 1000 ms.
        mTimer = new Timer(60 * 1000, 1000);
    }

    @Override
    public void getCode(Map<String, String> map) {
        mView.showDialog();
        mUserModel.getCode(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Parsed as raw BaseData, since only the code and message are read and no payload
                // is expected.
                BaseData data = new Gson().fromJson(response.body(), (Type) new TypeToken<BaseData>() {
                }.getType());
                if (data.getCode() == RequestCode.SUCCESS) {
                    mView.showToast(R.string.sms_code_send_success);
                    mView.onSendSMSCodeSuccess();
                } else {
                    // A failure with an empty or null message falls back to the local send-failed
                    // text.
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

    @Override
    public void bindTelephone(Map<String, String> map) {
        mView.showDialog();
        mUserModel.bindTelephone(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<LoginInfo> data = new Gson().fromJson(response.body(), (Type) new TypeToken<BaseData<LoginInfo>>() {
                }.getType());
                if (data.getCode() == RequestCode.SUCCESS) {
                    // A SUCCESS code without LoginInfo is treated as a failed bind instead of
                    // logging in with null.
                    if (data.getData() != null) {
                        mView.onLoginSuccess(data.getData());
                    } else {
                        mView.showToast(R.string.bind_fail);
                    }
                } else {
                    if (TextUtils.isEmpty(data.getMessage())) {
                        mView.showToast(R.string.bind_fail);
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

    @Override
    public void startTimer() {
        mTimer.start();
    }

    @Override
    public void timerCancel() {
        // The null check makes repeated calls harmless, since the first call drops the reference.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Non-static inner class, so its callbacks can reach mView of the enclosing presenter.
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
            // Integer division truncates to whole seconds: for example, 59999 ms left is shown as
            // 59 and 999 ms as 0.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Tells the view the countdown has ended.
            mView.onTimerFinish();
        }
    }
}
