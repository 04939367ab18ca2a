/*
 * Loads three opus lists for OpusActivity. Student works and teacher works both come through the
 * model's selectBestOpus call, and the user's own works come through selectOpus. Each query shows
 * the dialog, parses the JSON body with Gson into a BaseData holding a list of a different element
 * type, and forwards that list to its own view callback. Only TOKEN_INVALID is singled out, so
 * every other code is treated as success. A network error shows a toast and then sends a null list
 * to the same success callback.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.BestOpus;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.bean.OpusDetail;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IOpusModel;
import com.lordalor.artbook.student.model.impl.OpusModelImpl;
import com.lordalor.artbook.student.presenter.IOpusPresenter;
import com.lordalor.artbook.student.view.activity.OpusActivity;

import java.util.List;
import java.util.Map;

public class OpusPresenterImpl implements IOpusPresenter {
    private IOpusModel mOpusModel;
    private OpusActivity mView;

    public OpusPresenterImpl(OpusActivity view){
        mView = view;
        mOpusModel = new OpusModelImpl();
    }

    @Override
    public void selectStudentOpus(Map<String, String> params) {
        mView.showDialog();
        // Same model call as selectTeacherOpus; only the caller's params and the parsed element
        // type (OpusDetail here, BestOpus there) tell the two apart.
        mOpusModel.selectBestOpus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<OpusDetail>> data = gson.fromJson(response.body(),
                        new TypeToken<BaseData<List<OpusDetail>>>(){}.getType());
                // 10600: token invalid
                if (data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else {
                    // Any code other than TOKEN_INVALID reaches here, so the list can be null when
                    // the body carries no data.
                    mView.onGetStudentOpusSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null signals the failure to onGetStudentOpusSuccess, which must therefore accept
                // null.
                mView.onGetStudentOpusSuccess(null);
            }
        });
    }

    @Override
    public void selectTeacherOpus(Map<String, String> params) {
        mView.showDialog();
        mOpusModel.selectBestOpus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // The same endpoint's data is read here as BestOpus elements for the teacher list.
                BaseData<List<BestOpus>> data = gson.fromJson(response.body(),
                        new TypeToken<BaseData<List<BestOpus>>>(){}.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else {
                    mView.onGetTeacherOpusSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetTeacherOpusSuccess(null);
            }
        });
    }

    @Override
    public void selectMyOpus(Map<String, String> params) {
        mView.showDialog();
        // The user's own works come from selectOpus and are read as Opus elements, the same shape
        // the opus choose screen uses.
        mOpusModel.selectOpus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<Opus>> data = gson.fromJson(response.body(),
                        new TypeToken<BaseData<List<Opus>>>(){}.getType());
                if (data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else {
                    mView.onGetOpusSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetOpusSuccess(null);
            }
        });
    }
}
