/*
 * Sends a support request for one opus through the opus model and reports the outcome to
 * StudentOpusDetailActivity. No loading dialog is shown, so neither callback dismisses one. The
 * Gson-parsed reply is used only for its code and message.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IOpusModel;
import com.lordalor.artbook.student.model.impl.OpusModelImpl;
import com.lordalor.artbook.student.presenter.IStudentOpusDetailPresenter;
import com.lordalor.artbook.student.view.activity.StudentOpusDetailActivity;

import java.util.Map;

public class StudentOpusDetailPresenterImpl implements IStudentOpusDetailPresenter {

    private StudentOpusDetailActivity mView;
    private IOpusModel mOpusModel;

    public StudentOpusDetailPresenterImpl(StudentOpusDetailActivity view) {
        mView = view;
        mOpusModel = new OpusModelImpl();
    }

    @Override
    public void supportOpus(Map<String, String> params) {
        mOpusModel.supportOpus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData data = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // A success code fires onSupportSuccess, TOKEN_INVALID goes to the view's token
                // handling, and any other code shows the server message.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onSupportSuccess();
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
                // A network failure only shows a toast; the view gets no other callback.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
