/*
 * Feeds the add-teacher screen with a course classification dictionary and a teacher list, fetched
 * through the ui.model SystemModel and TeacherModel. Each reply is parsed with Gson into BaseData
 * holding a typed list and routed by its code to the TeacherAddActivity. The classification call
 * leaves the dialog up when it delivers data, while the teacher call dismisses it on any reply.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Teacher;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.model.SystemModel;
import com.lordalor.artbook.student.ui.model.TeacherModel;
import com.lordalor.artbook.student.presenter.ITeacherAddPresenter;
import com.lordalor.artbook.student.view.activity.TeacherAddActivity;

import java.util.List;
import java.util.Map;

public class TeacherAddPresenterImpl implements ITeacherAddPresenter {

    private TeacherAddActivity mView;
    private TeacherModel mTeacherModel;
    private SystemModel mDictModel;

    public TeacherAddPresenterImpl(TeacherAddActivity view) {
        mView = view;
        mTeacherModel = new TeacherModel();
        mDictModel = new SystemModel();
    }

    @Override
    public void selectCourseClassify(Map<String, String> params) {
        mView.showDialog();
        mDictModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is not dismissed before the switch. Every branch except a non-empty
                // success dismisses it itself.
                BaseData<List<SystemDict>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // A null or empty classification list shows a no-data toast instead of
                        // calling the view.
                        if (data.getData() != null && data.getData().size() > 0) {
                            mView.onGetTeacherClassifySuccess(data.getData());
                        } else {
                            mView.dismiss();
                            mView.showToast(R.string.no_data);
                        }
                        break;
                    // Token expiry dismisses the dialog before handing over to the view.
                    case RequestCode.TOKEN_INVALID:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.dismiss();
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

    @Override
    public void selectTeacher(Map<String, String> params) {
        mView.showDialog();
        mTeacherModel.selectTeacher(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<Teacher>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Teacher>>>() {
                }.getType());
                // Every code except TOKEN_INVALID, failures included, passes the payload to the
                // view, so the view may receive null.
                if (data.getCode() == RequestCode.TOKEN_INVALID)
                    mView.onTokenInvalid();
                else mView.onGetTeacherSuccess(data.getData());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // On a network failure the view is given null, so it handles a failed load through
                // its normal result callback.
                mView.onGetTeacherSuccess(null);
            }
        });
    }
}
