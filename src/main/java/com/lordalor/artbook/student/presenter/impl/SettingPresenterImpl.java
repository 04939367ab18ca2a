/*
 * Drives the settings screen: it measures and clears the app cache on background AsyncTasks, and
 * sends SMS-code, change-telephone and change-password requests through a user model. Each network
 * reply is parsed with Gson into BaseData and routed by its code to a success callback, to the
 * view's token-invalid handling, or to a toast. Every operation shows the fragment's dialog first;
 * the network callbacks and the cache-size task dismiss it when they finish. A CountDownTimer,
 * built anew on each startTimer, reports the SMS resend countdown in whole seconds.
 */
package com.lordalor.artbook.student.presenter.impl;

import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IUserModel;
import com.lordalor.artbook.student.model.impl.UserModelImpl;
import com.lordalor.artbook.student.presenter.ISettingPresenter;
import com.lordalor.artbook.student.utils.CacheUtils;
import com.lordalor.artbook.student.view.fragment.SettingFragment;

import java.util.Map;

public class SettingPresenterImpl implements ISettingPresenter {

    private SettingFragment mView;
    private IUserModel mUserModel;
    /**
     * Null until startTimer runs, and null again after timerCancel.
     */
    private Timer mTimer;

    public SettingPresenterImpl(SettingFragment view) {
        mView = view;
        mUserModel = new UserModelImpl();
    }

    @Override
    public void selectCacheSize() {
        mView.showDialog();
        // The size is computed in doInBackground, off the main thread. The result comes back to
        // the view in onPostExecute, which also dismisses the dialog.
        new CacheAsyncTask().execute();
    }

    @Override
    public void clearCache() {
        mView.showDialog();
        new ClearCacheAsyncTask().execute();
    }

    @Override
    public void getCode(Map<String, String> params) {
        mView.showDialog();
        mUserModel.getCode(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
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
        // Building a fresh timer on each start means a countdown works again after timerCancel has
        // cleared the field.
        mTimer = new Timer(60_000, 1_000);
        mTimer.start();
    }

    @Override
    public void timerCancel() {
        // Guards against a cancel before any start, when the field is still null.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void changeTelephone(final Map<String, String> params) {
        mView.showDialog();
        mUserModel.changeTelephone(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // TOKEN_INVALID goes to the view's own handling with no toast. Any other
                // non-success code shows the server message, or a generic failure string when that
                // message is empty.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.change_telephone_success);
                        // The reply is read only for its code and message, so the new number
                        // passed to the view comes from the request parameters. params is final so
                        // that this callback can read it later.
                        mView.onChangeTelephoneSuccess(params.get("phone"));
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        if (TextUtils.isEmpty(data.getMessage()))
                            mView.showToast(R.string.operate_fail);
                        else mView.showToast(data.getMessage());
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

    @Override
    public void changePassword(Map<String, String> params) {
        mView.showDialog();
        mUserModel.changePassword(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Same routing as changeTelephone, with the password-specific success message.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.update_password_success_tip);
                        mView.onChangePasswordSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        if (TextUtils.isEmpty(data.getMessage()))
                            mView.showToast(R.string.operate_fail);
                        else mView.showToast(data.getMessage());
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

    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds; for example, 30_700 ms remaining reports 30.
            mView.onTimerTick(millisUntilFinished / 1_000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }

    /**
     * Reads the total cache size as a display string for the fragment's activity.
     */
    private class CacheAsyncTask extends AsyncTask<Object, Void, String> {

        @Override
        protected String doInBackground(Object... params) {
            // Runs on AsyncTask's background thread, so the cache size is measured without
            // blocking the UI thread.
            return CacheUtils.getTotalCacheSize(mView.getActivity());
        }

        @Override
        protected void onPostExecute(String cacheSize) {
            mView.dismiss();
            mView.onGetCacheSizeSuccess(cacheSize);
        }
    }

    private class ClearCacheAsyncTask extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... params) {
            // Clears the picture selector library's cache directories first, then the app's own
            // caches through CacheUtils, both against the fragment's activity.
            PictureFileUtils.deleteAllCacheDirFile(mView.getActivity());
            CacheUtils.clearAllCache(mView.getActivity());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Called on the main thread only after both deletions have returned.
            mView.onClearCacheSuccess();
        }
    }
}
