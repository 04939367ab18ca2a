/*
 * Loads a teacher's work detail for TeacherOpusDetailActivity and submits supportOpus for a work,
 * both through OpusModel. selectTeacherOpusDetail shows the dialog, parses the body as
 * BaseData<TeacherInfo> and hands the data, or null after a network error, to the view.
 * supportOpus runs without a dialog and reports only success, token expiry or the server's
 * message.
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
import com.lordalor.artbook.student.ui.model.OpusModel;
import com.lordalor.artbook.student.presenter.ITeacherOpusDetailPresenter;
import com.lordalor.artbook.student.view.activity.TeacherOpusDetailActivity;

import java.util.Map;

/**
 * TeacherOpusDetailPresenter
 */

public class TeacherOpusDetailPresenterImpl implements ITeacherOpusDetailPresenter {

    private TeacherOpusDetailActivity mView;
    private OpusModel mOpusModel;

    public TeacherOpusDetailPresenterImpl(TeacherOpusDetailActivity activity) {
        this.mView = activity;
        this.mOpusModel = new OpusModel();
    }

    @Override
    public void selectTeacherOpusDetail(Map<String, String> params) {
        mView.showDialog();
        mOpusModel.selectTeacherOpusDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The detail response is parsed as TeacherInfo, so the view receives a TeacherInfo
                // for this screen.
                BaseData<TeacherInfo> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<TeacherInfo>>() {
                }.getType());
                // Only the token code is singled out; other codes still pass getData(), possibly
                // null.
                if (base.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetTeacherOpusDetailSuccess(base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null signals the failed detail load after the toast.
                mView.onGetTeacherOpusDetailSuccess(null);
            }
        });
    }

    @Override
    public void supportOpus(Map<String, String> params) {
        // No dialog here, so the call runs without a blocking indicator on the screen.
        mOpusModel.supportOpus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Raw BaseData is enough because only the code and message are read.
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (base.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onSupportSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Any code other than SUCCESS or TOKEN_INVALID shows the server's message.
                        mView.showToast(base.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure gives only a toast; onSupportSuccess is not called, so the
                // view keeps its previous state.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
