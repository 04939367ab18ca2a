/*
 * Presenter for the grade screen: it loads grade options from the system dictionary, loads
 * schools, and saves the user's profile fields. Each request opens the activity's dialog and
 * closes it on any reply. It then parses the body with Gson into BaseData of the matching type and
 * passes the payload to an activity callback. The three methods check the reply code in different
 * ways, so any change to error handling has to be made in each one.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.LoginInfo;
import com.lordalor.artbook.student.bean.School;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.model.SystemModel;
import com.lordalor.artbook.student.ui.model.UserModel;
import com.lordalor.artbook.student.presenter.IGradePresenter;
import com.lordalor.artbook.student.view.activity.GradeActivity;

import java.util.List;
import java.util.Map;

public class GradePresenterImpl implements IGradePresenter {

    private GradeActivity mView;
    private SystemModel mDictModel;
    private UserModel mUserModel;

    public GradePresenterImpl(GradeActivity mView) {
        this.mView = mView;
        // Uses SystemModel and UserModel from the ui.model package, not the model interfaces that
        // the other presenters use.
        mDictModel = new SystemModel();
        mUserModel = new UserModel();
    }

    @Override
    public void selectGradeDict(Map<String, String> params) {
        mView.showDialog();
        mDictModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<SystemDict>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>(){}.getType());
                // Every non-success code, TOKEN_INVALID included, is shown as a toast of the
                // server message.
                if (data.getCode() == RequestCode.SUCCESS) {
                    mView.onGetGradeSuccess(data.getData());
                } else {
                    mView.showToast(data.getMessage());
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
    public void selectSchool(Map<String, String> params) {
        mView.showDialog();
        mDictModel.selectSchool(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<School>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<School>>>(){}.getType());
                // The code is not checked, so whatever data field was parsed goes straight to
                // onGetSchoolSuccess.
                mView.onGetSchoolSuccess(data.getData());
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
    public void saveUserinfo(Map<String, String> params) {
        mView.showDialog();
        mUserModel.saveUserinfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // The reply is typed with LoginInfo, so a successful save gives the view a
                // LoginInfo object instead of just a status.
                BaseData<LoginInfo> data = gson.fromJson(response.body(), new TypeToken<BaseData<LoginInfo>>(){}.getType());
                // Only SUCCESS passes the LoginInfo on; TOKEN_INVALID goes to onTokenInvalid, and
                // any other code shows the server message.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onSaveUserinfoSuccess(data.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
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
}
