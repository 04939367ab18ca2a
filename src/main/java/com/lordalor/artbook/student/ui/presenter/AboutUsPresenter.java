/*
 * Runs the about page's update check. It shows a loading dialog, asks SystemModel for version data
 * with the given parameters and, when the reply arrives, closes the dialog and routes the parsed
 * result to AboutUsActivity. A success code with version data means a newer version exists, while
 * success with no data means the installed build is current. Any other code is either an expired
 * token or a server message shown as a toast.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.AppVersion;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.AboutUsActivity;
import com.lordalor.artbook.student.ui.model.SystemModel;

import java.util.Map;

/**
 * 关于我们
 */

public class AboutUsPresenter extends BasePresenter {

    private AboutUsActivity mView;
    private SystemModel mSystemModel;

    public AboutUsPresenter(AboutUsActivity view){
        this.mView=view;
        mSystemModel=new SystemModel();
    }

    //检查更新
    public void checkUpdate(Map<String,String> param){
        mView.showDialog();
        mSystemModel.checkUpdate(param,new StringCallback(){

            @Override
            public void onSuccess(Response<String> response) {
                // Dismiss runs before parsing, so the dialog is already closed whatever the body
                // turns out to contain.
                mView.dismiss();
                BaseData<AppVersion> result = new Gson().fromJson(response.body(), new TypeToken<BaseData<AppVersion>>() {}.getType());
                switch (result.getCode()) {
                    case RequestCode.SUCCESS:
                        // A null data field under SUCCESS is the server's way of saying there is
                        // nothing to update.
                        if (result.getData() != null) {
                            mView.onGetAppVersionSuccess(result.getData());
                        } else {
                            mView.showToast(R.string.latest_version);
                        }
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(result.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure never reaches the code switch, so the generic network error
                // toast is its only feedback.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
