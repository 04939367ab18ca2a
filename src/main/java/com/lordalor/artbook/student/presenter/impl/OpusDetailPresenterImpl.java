/*
 * Loads the detail of one opus, requests a comment on it and marks a comment as read, each through
 * an IOpusModel backed by OpusModelImpl. Each response body is parsed with Gson into BaseData and
 * dispatched by code. SUCCESS goes to the matching success callback on OpusDetailActivity,
 * TOKEN_INVALID goes to onTokenInvalid, and any other code becomes a toast of the server message.
 * selectOpusDetail and applyComment surround their request with showDialog and dismiss, while
 * readComment runs without a dialog and without any user-visible failure.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.OpusDetail;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IOpusModel;
import com.lordalor.artbook.student.model.impl.OpusModelImpl;
import com.lordalor.artbook.student.presenter.IOpusDetailPresenter;
import com.lordalor.artbook.student.view.activity.OpusDetailActivity;

import java.util.Map;

public class OpusDetailPresenterImpl implements IOpusDetailPresenter {
    private IOpusModel mOpusModel;
    private OpusDetailActivity mView;

    public OpusDetailPresenterImpl(OpusDetailActivity view){
        mView = view;
        mOpusModel = new OpusModelImpl();
    }

    @Override
    public void selectOpusDetail(Map<String, String> params) {
        mView.showDialog();
        mOpusModel.selectOpusDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<OpusDetail> data = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<OpusDetail>>(){}.getType());
                int code = data.getCode();
                switch (code){
                    case RequestCode.SUCCESS:
                        // Unlike the list queries in the other presenters, the detail is delivered
                        // only when the code equals SUCCESS.
                        mView.onGetOpusDetailSuccess(data.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    // Any other code shows the server's message and leaves the view without detail
                    // data.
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

    @Override
    public void applyComment(Map<String, String> params) {
        mView.showDialog();
        mOpusModel.applyComment(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // Only the code and message are read, so the raw BaseData type is used.
                BaseData data = gson.fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                int code = data.getCode();
                switch (code){
                    case RequestCode.SUCCESS:
                        mView.onApplyCommentSuccess();
                        break;
                    // COMMENT_TIMES_NOT_ENOUGH gets its own callback instead of the generic
                    // message toast.
                    case RequestCode.COMMENT_TIMES_NOT_ENOUGH:
                        mView.onCommentTimesNotEnough();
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

    @Override
    public void readComment(Map<String, String> params) {
        // No dialog is shown and no onError is overridden, so a network failure falls to
        // StringCallback's default handling and the view is not told.
        mOpusModel.readComment(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                int code = data.getCode();
                switch (code){
                    case RequestCode.SUCCESS:
                        mView.onReadCommentSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    // Codes other than SUCCESS and TOKEN_INVALID are dropped without any feedback
                    // to the user.
                    default:
                        break;
                }
            }
        });
    }
}
