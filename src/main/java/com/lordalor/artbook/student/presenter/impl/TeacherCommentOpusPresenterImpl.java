/*
 * Loads two lists of works for the teacher-comment screen, those waiting for a comment and those
 * already commented, into TeacherCommentOpusActivity. Both methods call the same
 * OpusModel.selectOpus, so only the params map the caller passes decides which list comes back.
 * Each result goes to its own view callback. Each method shows the dialog first and closes it in
 * both callbacks, and on a network failure the view gets null after a toast.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.model.OpusModel;
import com.lordalor.artbook.student.presenter.ITeacherCommentOpusPresenter;
import com.lordalor.artbook.student.view.activity.TeacherCommentOpusActivity;

import java.util.List;
import java.util.Map;

/**
 * 老师评语列表
 */

public class TeacherCommentOpusPresenterImpl implements ITeacherCommentOpusPresenter {

    private TeacherCommentOpusActivity mView;
    private OpusModel mOpusModel;

    public TeacherCommentOpusPresenterImpl(TeacherCommentOpusActivity activity) {
        this.mView = activity;
        this.mOpusModel = new OpusModel();
    }

    @Override
    public void selectWaitCommentOpus(Map<String, String> params) {
        mView.showDialog();
        // Same endpoint as selectHadCommentOpus; the caller's params choose the "waiting" list.
        mOpusModel.selectOpus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The TypeToken keeps List<Opus> at runtime so Gson builds Opus elements.
                BaseData<List<Opus>> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Opus>>>() {
                }.getType());
                // Only the token code is handled; any other code passes getData(), possibly null,
                // to the view.
                if (base.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetWaitCommentOpusSuccess(base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null marks the failed load for the waiting list.
                mView.onGetWaitCommentOpusSuccess(null);
            }
        });
    }

    @Override
    public void selectHadCommentOpus(Map<String, String> params) {
        mView.showDialog();
        // Results go to onGetHadCommentOpusSuccess, so a response to one request never fills the
        // other list even when both are in flight.
        mOpusModel.selectOpus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<Opus>> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Opus>>>() {
                }.getType());
                // As above, a non-token error code still reaches the view, with whatever data is
                // present.
                if (base.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetHadCommentOpusSuccess(base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null marks the failed load for the commented list.
                mView.onGetHadCommentOpusSuccess(null);
            }
        });
    }
}
