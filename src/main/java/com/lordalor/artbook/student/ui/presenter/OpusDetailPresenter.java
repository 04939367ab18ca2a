/*
 * Loads one work's detail and submits comment requests for OpusDetailActivity through OpusModel.
 * selectOpusDetail and applyComment both show the view's dialog, parse the JSON reply into
 * BaseData and switch on its code. TOKEN_INVALID goes to onTokenInvalid, and unrecognised codes
 * are shown as the server's message. A network failure dismisses the dialog and shows
 * network_error.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.OpusDetail;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.OpusDetailActivity;
import com.lordalor.artbook.student.ui.model.OpusModel;

import java.util.Map;

public class OpusDetailPresenter extends BasePresenter {

    private OpusDetailActivity mView;
    private OpusModel opusModel;

    public OpusDetailPresenter(OpusDetailActivity view) {
        super();
        mView = view;
        opusModel = new OpusModel();
    }

    /**
     * The caller supplies the whole request map; nothing is added here.
     */
    public void selectOpusDetail(Map<String, String> map) {
        mView.showDialog();
        opusModel.selectOpusDetail(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<OpusDetail> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<OpusDetail>>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // The data is passed straight to the view without a null check.
                        mView.onGetOpusDetailSuccess(baseData.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // There is no fallback string here, so a null or empty server message is
                        // passed to showToast unchanged.
                        mView.showToast(baseData.getMessage());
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

    public void readComment(Map<String, String> map) {
        opusModel.readComment(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    /**
     * BALANCE_NOT_ENOUGH and COMMENT_TIMES_NOT_ENOUGH share one branch, so the view gets the same
     * onCommentTimesNotEnough call for both and cannot tell them apart.
     */
    public void applyComment(Map<String, String> map) {
        mView.showDialog();
        opusModel.applyComment(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Only the code and message are read, so the untyped BaseData is enough.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onApplyCommentSuccess();
                        break;
                    case RequestCode.BALANCE_NOT_ENOUGH:
                    case RequestCode.COMMENT_TIMES_NOT_ENOUGH:
                        mView.onCommentTimesNotEnough();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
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
