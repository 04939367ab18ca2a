/*
 * Fetches a list of opus records and submits comment requests for the opus choose screen, each
 * time passing caller-built parameters to OpusModel with an OkGo StringCallback. Both callbacks
 * parse the response body with Gson into a BaseData wrapper and route its code to
 * OpusChooseActivity. The list query treats every code except TOKEN_INVALID as success. The
 * comment request maps SUCCESS, COMMENT_TIMES_NOT_ENOUGH and TOKEN_INVALID to their own view
 * callbacks and shows the server message for anything else.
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
import com.lordalor.artbook.student.presenter.IOpusChoosePresenter;
import com.lordalor.artbook.student.view.activity.OpusChooseActivity;

import java.util.List;
import java.util.Map;

/**
 * Presenter for the opus choose screen. It builds its own OpusModel and reports every outcome
 * to the activity. Each request shows the progress dialog, and each callback closes it.
 */
public class OpusChoosePresenterImpl implements IOpusChoosePresenter{
    private OpusModel mOpusModel;
    private OpusChooseActivity mView;

    public OpusChoosePresenterImpl(OpusChooseActivity view){
        mView = view;
        mOpusModel = new OpusModel();
    }

    @Override
    public void selectOpus(Map<String, String> params) {
        mView.showDialog();
        mOpusModel.selectOpus(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds Opus
                // objects for the list rather than plain maps.
                BaseData<List<Opus>> data = gson.fromJson(response.body(),
                        new TypeToken<BaseData<List<Opus>>>(){}.getType());
                // 10600: token invalid
                if (data.getCode() == RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }else {
                    // Codes are not compared with SUCCESS here, so any other code lands in this
                    // branch, and getData() may be null when the server sent no list.
                    mView.onGetOpusSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // A network failure is reported through the success callback with a null list, so
                // onGetOpusSuccess must accept null.
                mView.onGetOpusSuccess(null);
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
                // Raw BaseData is enough because only the code and message are read.
                BaseData data = gson.fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                int code = data.getCode();
                switch (code){
                    case RequestCode.SUCCESS:
                        mView.onApplyCommentSuccess();
                        break;
                    // COMMENT_TIMES_NOT_ENOUGH gets its own view callback rather than the generic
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
}
