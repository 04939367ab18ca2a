/*
 * Fetches the teacher list for the teacher-selection screen: selectTeacher shows the loading
 * dialog and queries through TeacherModelImpl. When the response arrives it closes the dialog and
 * passes the parsed List<Teacher> to TeacherChooseActivity, or passes null after a network error.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Teacher;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.ITeacherModel;
import com.lordalor.artbook.student.model.impl.TeacherModelImpl;
import com.lordalor.artbook.student.presenter.ITeacherChoosePresenter;
import com.lordalor.artbook.student.view.activity.TeacherChooseActivity;

import java.util.List;
import java.util.Map;

/**
 * 选择老师
 */

public class TeacherChoosePresenterImpl implements ITeacherChoosePresenter {

    private TeacherChooseActivity mView;
    /**
     * Held through the ITeacherModel interface; the constructor supplies TeacherModelImpl.
     */
    private ITeacherModel mTeacherModel;

    public TeacherChoosePresenterImpl(TeacherChooseActivity activity) {
        this.mView = activity;
        this.mTeacherModel = new TeacherModelImpl();
    }

    @Override
    public void selectTeacher(Map<String, String> params) {
        mView.showDialog();
        mTeacherModel.selectTeacher(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is closed before parsing, so it goes away whatever code the server
                // returns.
                mView.dismiss();
                BaseData<List<Teacher>> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Teacher>>>() {
                }.getType());
                // An invalid token goes to re-login; every other code hands over getData(), which
                // may be null.
                if (base.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetTeacherSuccess(base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null after the toast lets the view tell a failed request from a real list.
                mView.onGetTeacherSuccess(null);
            }
        });
    }
}
