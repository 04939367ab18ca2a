/*
 * Handles the login screen's network work: sending an SMS verification code, three login routes
 * (password, verification code, WeChat), and a 60-second resend countdown. Each request method
 * shows the view's dialog and hands the caller's map to UserModel. Its callback then dismisses the
 * dialog, parses the JSON body with Gson into BaseData, and reports back to LoginActivity through
 * toasts or the activity's callback methods. The countdown is a CountDownTimer built once in the
 * constructor; startTimer runs it and timerCancel stops it and clears the field.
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
import com.lordalor.artbook.student.ui.activity.LoginActivity;
import com.lordalor.artbook.student.ui.model.UserModel;

import java.util.Map;

public class LoginPresenter extends BasePresenter {

    /**
     * The activity that all callbacks below report to, through showDialog, dismiss, showToast and
     * its result methods.
     */
    private LoginActivity mView;
    private UserModel mUserModel;

    /**
     * Resend countdown, created once per presenter and shared by startTimer and timerCancel.
     */
    private Timer mTimer;

    public LoginPresenter(LoginActivity view) {
        super();
        mView = view;
        mUserModel = new UserModel();
        // 60 * 1000 = 60000 ms in total with a tick every 1000 ms, so the view gets roughly a
        // minute of ticks before onTimerFinish.
        mTimer = new Timer(60 * 1000, 1000);
    }

    /**
     * Requests an SMS code; only a SUCCESS code reaches onSendSMSCodeSuccess. The countdown is not
     * started here, so the view must call startTimer itself.
     */
    public void getCode(Map<String, String> map) {
        mView.showDialog();
        mUserModel.getCode(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Raw BaseData is enough because only the code and message are read.
                BaseData result = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                if (result.getCode() == RequestCode.SUCCESS) {
                    mView.showToast(R.string.sms_code_send_success);
                    mView.onSendSMSCodeSuccess();
                }
                else {
                    // A server message is shown when present, otherwise the generic string; e.g.
                    // an empty message gives sms_code_send_fail.
                    if (TextUtils.isEmpty(result.getMessage())) {
                        mView.showToast(R.string.sms_code_send_fail);
                    }
                    else {
                        mView.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // This path is a network or HTTP failure, separate from server error codes handled
                // in onSuccess; the dialog is dismissed here too so it does not stay up.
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
     * The null check makes repeat calls harmless; after the first call mTimer is null.
     */
    public void timerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Password login: SUCCESS with a non-null LoginInfo goes to onLoginSuccess, while SUCCESS
     * without data is shown as login_fail, the same as an error code with no message.
     */
    public void passwordLogin(Map<String, String> map) {
        mView.showDialog();
        mUserModel.passwordLogin(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The anonymous TypeToken keeps the generic LoginInfo type, so getData yields a
                // LoginInfo object rather than a generic map.
                BaseData<LoginInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>(){}.getType());
                if (baseData.getCode() == RequestCode.SUCCESS) {
                    if (baseData.getData() != null) {
                        mView.onLoginSuccess(baseData.getData());
                    }
                    else {
                        mView.showToast(R.string.login_fail);
                    }
                }
                else {
                    if (TextUtils.isEmpty(baseData.getMessage())) {
                        mView.showToast(R.string.login_fail);
                    }
                    else {
                        mView.showToast(baseData.getMessage());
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
     * Same flow as passwordLogin; only the UserModel endpoint differs.
     */
    public void verifyCodeLogin(Map<String, String> map) {
        mView.showDialog();
        mUserModel.verifyCodeLogin(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<LoginInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>(){}.getType());
                if (baseData.getCode() == RequestCode.SUCCESS) {
                    if (baseData.getData() != null) {
                        mView.onLoginSuccess(baseData.getData());
                    }
                    else {
                        mView.showToast(R.string.login_fail);
                    }
                }
                else {
                    if (TextUtils.isEmpty(baseData.getMessage())) {
                        mView.showToast(R.string.login_fail);
                    }
                    else {
                        mView.showToast(baseData.getMessage());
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
     * WeChat login adds a third outcome: UNBIND_PHONE passes the returned unionId to
     * onUnbindPhoneCallback instead of logging in.
     */
    public void wechatLogin(Map<String, String> map) {
        mView.showDialog();
        mUserModel.wechatLogin(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<LoginInfo> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>(){}.getType());
                int code = baseData.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        if (baseData.getData() != null) {
                            mView.onLoginSuccess(baseData.getData());
                        }
                        else {
                            mView.showToast(R.string.login_fail);
                        }
                        break;
                    case RequestCode.UNBIND_PHONE:
                        // Both the data and a non-empty unionId are required; if either is
                        // missing, the user sees login_fail.
                        if (baseData.getData() != null && !TextUtils.isEmpty(baseData.getData().getUnionId())) {
                            mView.onUnbindPhoneCallback(baseData.getData().getUnionId());
                        }
                        else {
                            mView.showToast(R.string.login_fail);
                        }
                        break;
                    default:
                        if (TextUtils.isEmpty(baseData.getMessage())) {
                            mView.showToast(R.string.login_fail);
                        }
                        else {
                            mView.showToast(baseData.getMessage());
                        }
                        break;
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
     * Inner class so its callbacks can reach mView; ticks are reported in whole seconds.
     */
    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; e.g. 59400 ms remaining is reported as 59.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }

    }
}
