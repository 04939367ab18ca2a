/*
 * Backs the settings fragment: measuring and clearing the app's cache on background threads,
 * sending an SMS code with a 60-second countdown, changing the phone number or password, and
 * destroying the account. Cache work uses two AsyncTask subclasses whose onPostExecute reports to
 * the fragment. The network calls go through UserModel and follow one pattern: show the dialog,
 * dismiss it on any reply, then branch on the reply code. The countdown Timer is created anew on
 * each startTimer and dropped by timerCancel.
 */
package com.lordalor.artbook.student.ui.presenter;

import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.fragment.SettingFragment;
import com.lordalor.artbook.student.ui.model.UserModel;
import com.lordalor.artbook.student.utils.CacheUtils;

import java.util.Map;

public class SettingPresenter extends BasePresenter {

    /**
     * The fragment serves both as the view and, through requireActivity, as the Context for the
     * cache operations.
     */
    private final SettingFragment mView;
    private final UserModel mUserModel;
    private Timer mTimer;


    public SettingPresenter(SettingFragment view) {
        mView = view;
        mUserModel = new UserModel();
    }

    /**
     * Shows the dialog, then computes the total cache size off the main thread; the resulting
     * string goes to onGetCacheSizeSuccess after the dialog is dismissed.
     */
    public void selectCacheSize() {
        mView.showDialog();
        new CacheAsyncTask().execute();
    }

    public void clearCache() {
        mView.showDialog();
        new ClearCacheAsyncTask().execute();
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread, so the size is
     * measured away from the UI and delivered on it.
     */
    private class CacheAsyncTask extends AsyncTask<Object, Void, String> {

        @Override
        protected String doInBackground(Object... objects) {
            // requireActivity throws if the fragment is no longer attached when the task runs.
            return CacheUtils.getTotalCacheSize(mView.requireActivity());
        }

        @Override
        protected void onPostExecute(String totalCacheSize) {
            mView.dismiss();
            mView.onGetCacheSizeSuccess(totalCacheSize);
        }
    }

    private class ClearCacheAsyncTask extends AsyncTask<Object, Void, Void> {

        @Override
        protected Void doInBackground(Object... objects) {
            //清空所有缓存
            PictureFileUtils.deleteAllCacheDirFile(mView.requireActivity());
            // Deletes the picture selector's cache directories first, then the caches handled by
            // CacheUtils, both on the worker thread.
            CacheUtils.clearAllCache(mView.requireActivity());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Only onClearCacheSuccess is called here; unlike CacheAsyncTask, this task does not
            // call dismiss itself.
            mView.onClearCacheSuccess();
        }
    }

    /**
     * Same flow as the registration screen's code request: only a success code triggers
     * onSendSMSCodeSuccess, and other codes show the server message or the sms_code_send_fail
     * text.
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

    /**
     * A new Timer is built on every call, so the countdown can be started again after timerCancel
     * has cleared the field.
     */
    public void startTimer() {
        mTimer = new Timer(60 * 1000, 1000);
        mTimer.start();
    }

    public void timerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void changeTelephone(Map<String, String> params) {
        mView.showDialog();
        mUserModel.changeTelephone(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                int code = data.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.change_telephone_success);
                        // The new number passed back is read from the request params under the key
                        // phone, not from the reply.
                        mView.onChangeTelephoneSuccess(params.get("phone"));
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Failures without a server message show the generic operate_fail string;
                        // changePassword and destroyAccount use the same fallback.
                        if (TextUtils.isEmpty(data.getMessage())) {
                            mView.showToast(R.string.operate_fail);
                        } else {
                            mView.showToast(data.getMessage());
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

    public void changePassword(Map<String, String> params) {
        mView.showDialog();
        mUserModel.changePassword(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                int code = data.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.update_password_success_tip);
                        mView.onChangePasswordSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        if (TextUtils.isEmpty(data.getMessage())) {
                            mView.showToast(R.string.operate_fail);
                        } else {
                            mView.showToast(data.getMessage());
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

    public void destroyAccount() {
        mView.showDialog();
        mUserModel.destroyAccount(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());

                int code = data.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.destroy_account_success_tip);
                        // A destroyed account goes to the same logout callback the view uses,
                        // after a confirmation toast.
                        mView.onLogoutCallback();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        if (TextUtils.isEmpty(data.getMessage())) {
                            mView.showToast(R.string.operate_fail);
                        } else {
                            mView.showToast(data.getMessage());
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

    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds remaining, truncated, so 30,500 ms becomes 30.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }
}
