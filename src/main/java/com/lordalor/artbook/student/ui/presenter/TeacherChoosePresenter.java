/*
 * Loads a course classification through SystemModel's dictionary call and a teacher list through
 * TeacherModel for TeacherChooseActivity. Both show the dialog, parse BaseData with Gson, send
 * TOKEN_INVALID to onTokenInvalid and otherwise pass the data to the view, or null on a network
 * error. They differ in dialog handling. selectTeacher dismisses on both callbacks and toasts on
 * error. selectCourseClassify dismisses only in its token-invalid branch and shows no toast.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.SystemDict;
import com.lordalor.artbook.student.bean.Teacher;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.TeacherChooseActivity;
import com.lordalor.artbook.student.ui.model.SystemModel;
import com.lordalor.artbook.student.ui.model.TeacherModel;

import java.util.List;
import java.util.Map;

public class TeacherChoosePresenter extends BasePresenter {
    private TeacherChooseActivity mView;
    private SystemModel systemModel;
    private TeacherModel teacherModel;

    public TeacherChoosePresenter(TeacherChooseActivity view) {
        this.mView = view;
        this.systemModel = new SystemModel();
        this.teacherModel = new TeacherModel();
    }

    public void selectCourseClassify(Map<String, String> params){
        mView.showDialog();
        systemModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Parsing happens before any dismissal; here the dialog is closed only on the
                // TOKEN_INVALID path.
                BaseData<List<SystemDict>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_INVALID:
                        mView.dismiss();
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Every code other than TOKEN_INVALID lands here, so a failure reply
                        // delivers getData(), which can be null, just as success does.
                        mView.onGetTeacherClassifySuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The view receives null with no toast, and the dialog is left as it was.
                mView.onGetTeacherClassifySuccess(null);
            }
        });
    }

    public void selectTeacher(Map<String, String> params){
        mView.showDialog();
        teacherModel.selectTeacher(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // This request dismisses first, so every successful reply closes the dialog before
                // the code is checked.
                mView.dismiss();
                BaseData<List<Teacher>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Teacher>>>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.onGetTeacherSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // After the toast, null still goes to onGetTeacherSuccess, so each teacher request
                // ends in one view callback.
                mView.onGetTeacherSuccess(null);
            }
        });
    }
}
