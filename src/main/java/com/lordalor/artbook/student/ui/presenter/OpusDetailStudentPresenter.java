/*
 * Loads a work's detail for OpusDetailStudentActivity and sends a support request for it, both
 * through OpusModel. selectOpusDetail builds its request map from a numeric id and shows the
 * loading dialog, while supportOpus takes the caller's map and shows none. Both parse the JSON
 * reply into BaseData and switch on its code. SUCCESS goes to the view's success callback,
 * TOKEN_INVALID to onTokenInvalid, and any other code to a toast of the server message.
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
import com.lordalor.artbook.student.ui.activity.OpusDetailStudentActivity;
import com.lordalor.artbook.student.ui.model.OpusModel;

import java.util.HashMap;
import java.util.Map;

public class OpusDetailStudentPresenter extends BasePresenter {

    private OpusDetailStudentActivity mView;
    private OpusModel opusModel;

    public OpusDetailStudentPresenter(OpusDetailStudentActivity view) {
        super();
        mView = view;
        opusModel = new OpusModel();
    }

    public void selectOpusDetail(int id) {
        mView.showDialog();
        // The only parameter sent is workId as a decimal string; e.g. id 42 becomes "42".
        Map<String, String> map = new HashMap<>();
        map.put("workId", String.valueOf(id));
        opusModel.selectOpusDetail(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<OpusDetail> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<OpusDetail>>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        // The data is handed over as parsed, with no null check.
                        mView.onGetOpusDetailSuccess(baseData.getData());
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

    /**
     * No dialog is shown in this flow, so neither callback calls dismiss. A failed request only
     * shows network_error.
     */
    public void supportOpus(Map<String, String> map) {
        opusModel.supportOpus(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Untyped BaseData is used because just the code and message matter for this
                // reply.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onSupportSuccess();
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
                mView.showToast(R.string.network_error);
            }
        });
    }

}
