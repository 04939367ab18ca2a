/*
 * Backs the "my teachers" screen with one dictionary query for course classifications and three
 * teacher-list queries (purchased, overdue, offline). selectCourseClassify goes through
 * SystemModel with a loading dialog and reports only non-empty lists. The three list queries show
 * no dialog, and each hands its parsed List<Teacher> to its own view callback, or null on a
 * network failure. Purchased and overdue both call TeacherModel.selectTeacher, so the params map
 * alone decides which list returns; offline teachers come from selectOfflineTeacher. Every
 * response path sends TOKEN_INVALID to onTokenInvalid.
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
import com.lordalor.artbook.student.presenter.ITeacherMyPresenter;
import com.lordalor.artbook.student.view.activity.TeacherMyActivity;

import java.util.List;
import java.util.Map;

/**
 * 我的老师
 */

public class TeacherMyPresenterImpl implements ITeacherMyPresenter {

    private TeacherMyActivity mView;
    private TeacherModel mTeacherModel;
    /**
     * Provides selectDict, used here only to fetch course classifications.
     */
    private SystemModel mDictModel;

    public TeacherMyPresenterImpl(TeacherMyActivity activity) {
        this.mView = activity;
        this.mTeacherModel = new TeacherModel();
        this.mDictModel = new SystemModel();
    }

    @Override
    public void selectCourseClassify(Map<String, String> params) {
        mView.showDialog();
        mDictModel.selectDict(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SystemDict>> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SystemDict>>>() {
                }.getType());
                // Only SUCCESS with at least one entry reaches the view; for example, SUCCESS with
                // an empty list [] shows no_data and onGetTeacherClassifySuccess is not called.
                switch (base.getCode()) {
                    case RequestCode.SUCCESS:
                        if(base.getData() != null && base.getData().size() > 0){
                            mView.onGetTeacherClassifySuccess(base.getData());
                        }else {
                            mView.dismiss();
                            mView.showToast(R.string.no_data);
                        }
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    // Any other code shows the server's message as the toast text.
                    default:
                        mView.showToast(base.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // Only a toast on failure; no view callback is made here, unlike the three list
                // methods below.
                mView.showToast(R.string.network_error);
            }
        });
    }

    @Override
    public void selectPurchasedTeacher(Map<String, String> params) {
        // No loading dialog is shown or dismissed in this or the next two list requests.
        mTeacherModel.selectTeacher(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Teacher>> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Teacher>>>() {
                }.getType());
                // An invalid token goes to re-login; any other code passes getData() as-is, null
                // or empty included.
                if (base.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetPurchasedTeacherSuccess(base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // Null tells the view the purchased list failed to load.
                mView.onGetPurchasedTeacherSuccess(null);
            }
        });
    }

    @Override
    public void selectOverdueTeacher(Map<String, String> params) {
        // Same endpoint as selectPurchasedTeacher; the caller's params select expired teachers,
        // and the result goes to a separate callback.
        mTeacherModel.selectTeacher(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Teacher>> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Teacher>>>() {
                }.getType());
                if (base.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetOverdueTeacherSuccess(base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // Null marks the failed overdue load.
                mView.onGetOverdueTeacherSuccess(null);
            }
        });
    }

    @Override
    public void selectOfflineTeacher(Map<String, String> params) {
        // Offline teachers use a separate model call, selectOfflineTeacher, but are parsed into
        // the same List<Teacher> shape.
        mTeacherModel.selectOfflineTeacher(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<Teacher>> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Teacher>>>() {
                }.getType());
                if (base.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetOfflineTeacherSuccess(base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // Null marks the failed offline load.
                mView.onGetOfflineTeacherSuccess(null);
            }
        });
    }
}
