/*
 * Loads the teacher's profile for the teacher home screen through TeacherModel.selectTeacherInfo.
 * It hands the parsed TeacherInfo to TeacherMainActivity, or null after a network error, and the
 * dialog opened before the request is closed first in both callbacks.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.TeacherInfo;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.model.TeacherModel;
import com.lordalor.artbook.student.presenter.ITeacherMainPresenter;
import com.lordalor.artbook.student.view.activity.TeacherMainActivity;

import java.util.Map;

/**
 * 老师主页
 */

public class TeacherMainPresenterImpl implements ITeacherMainPresenter {

    private TeacherMainActivity mView;
    private TeacherModel mTeacherModel;

    public TeacherMainPresenterImpl(TeacherMainActivity activity) {
        this.mView = activity;
        this.mTeacherModel = new TeacherModel();
    }

    @Override
    public void selectTeacherInfo(Map<String, String> params) {
        mView.showDialog();
        mTeacherModel.selectTeacherInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before parsing, so it closes regardless of the response
                // code.
                mView.dismiss();
                BaseData<TeacherInfo> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<TeacherInfo>>() {
                }.getType());
                // An invalid token goes to onTokenInvalid; every other code passes getData(),
                // which may be null.
                if (base.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetTeacherUserinfoSuccess(base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null signals failure to the view after the network-error toast.
                mView.onGetTeacherUserinfoSuccess(null);
            }
        });
    }
}
