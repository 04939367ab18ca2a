/*
 * Asks the server whether a newer app build exists and reports the result to the about-us screen.
 * checkUpdate shows the loading dialog, passes the caller's parameter map to the system-dictionary
 * model, and then waits for the asynchronous callback. Both callback paths dismiss the dialog
 * before making exactly one view call. That call delivers a new version object, shows the
 * latest-version toast, signals an expired token, or toasts a message.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.AppVersion;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.ISystemDictModel;
import com.lordalor.artbook.student.model.impl.SystemDictModelImpl;
import com.lordalor.artbook.student.presenter.IAboutUsPresenter;
import com.lordalor.artbook.student.view.activity.AboutUsActivity;

import java.util.Map;

public class AboutUsPresenterImpl implements IAboutUsPresenter {

    /**
     * The activity that every callback reports to; the callbacks call it directly without checking
     * its state.
     */
    private AboutUsActivity mView;

    private ISystemDictModel mSystemModel;

    public AboutUsPresenterImpl(AboutUsActivity view) {
        mView = view;
        mSystemModel = new SystemDictModelImpl();
    }

    @Override
    public void checkUpdate(Map<String, String> map) {
        mView.showDialog();
        mSystemModel.checkUpdate(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The TypeToken makes Gson build the data field as an AppVersion instead of a
                // generic map.
                BaseData<AppVersion> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<AppVersion>>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // A SUCCESS code with null data means there is no newer version, so the
                        // user only sees the latest-version toast.
                        if (baseData.getData() != null) {
                            //有更新的版本
                            mView.onGetAppVersionSuccess(baseData.getData());
                        } else {
                            mView.showToast(R.string.latest_version);
                        }
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Any code other than SUCCESS or token-invalid shows the server's message
                        // as is.
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // The library's default error handling runs first; then the dialog is closed and a
                // generic network-error toast is shown.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
