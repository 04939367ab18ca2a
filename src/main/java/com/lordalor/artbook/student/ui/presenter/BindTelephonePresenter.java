/*
 * Handles binding a phone number after a WeChat login: requesting an SMS code, running a resend
 * countdown and submitting the binding, all through UserModel and BindTelephoneActivity. The
 * countdown is a single CountDownTimer created in the constructor. startTimer starts it, each tick
 * reports the whole seconds left, and timerCancel stops it and clears the field. Because the field
 * is cleared, startTimer needs a live timer and cannot follow timerCancel. A successful bind that
 * returns login info goes to onLoginSuccess, and every other outcome ends in a toast.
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
import com.lordalor.artbook.student.ui.activity.BindTelephoneActivity;
import com.lordalor.artbook.student.ui.model.UserModel;

import java.util.Map;

/**
 * 绑定手机号
 */

public class BindTelephonePresenter extends BasePresenter {

    private UserModel mUserModel;
    private BindTelephoneActivity mView;
    private Timer mTimer;

    public BindTelephonePresenter(BindTelephoneActivity view){
        this.mView=view;
        mUserModel=new UserModel();
        // 60000 ms in total with a 1000 ms interval gives a 60-second countdown that ticks once a
        // second.
        mTimer=new Timer(60000L,1000L);
    }

    //点击获取手机验证码
    public void getCode(Map<String, String> telephone){
        mView.showDialog();
        mUserModel.getCode(telephone,new StringCallback(){

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Parsed with the raw BaseData token, because only the code and message are read.
                BaseData<String> result = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {}.getType());
                if (result.getCode() == RequestCode.SUCCESS) {
                    mView.showToast(R.string.sms_code_send_success);
                    mView.onSendSMSCodeSuccess();
                } else {
                    // A null or empty message falls back to sms_code_send_fail.
                    if (TextUtils.isEmpty(result.getMessage())) {
                        mView.showToast(R.string.sms_code_send_fail);
                    }else{
                        mView.showToast(result.getMessage());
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

    public void startTimer(){
        mTimer.start();
    }

    public void timerCancel(){
        // The null check makes a second cancel a no-op instead of a NullPointerException.
        if (mTimer!=null){
            mTimer.cancel();
            mTimer=null;
        }
    }

    /**
     * This is an inner class, so its callbacks reach the presenter's mView directly.
     */
    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms left is reported as 59 seconds.
            mView.onTimerTick(millisUntilFinished/1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }

    //绑定手机号
    public void bindTelephone(Map<String, String> param){
        mView.showDialog();
        mUserModel.bindTelephone(param,new StringCallback(){
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<LoginInfo> result = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>() {}.getType());
                if (result.getCode() == RequestCode.SUCCESS) {
                    // A SUCCESS reply without login data still counts as a failed bind, because
                    // there is nothing to log in with.
                    if (result.getData()!=null){
                        mView.onLoginSuccess(result.getData());
                    }else{
                        mView.showToast(R.string.bind_fail);
                    }
                } else {
                    if (TextUtils.isEmpty(result.getMessage())) {
                        mView.showToast(R.string.bind_fail);
                    }else{
                        mView.showToast(result.getMessage());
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
}
