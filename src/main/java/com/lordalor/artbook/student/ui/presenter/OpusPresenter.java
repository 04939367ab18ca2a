/*
 * Fetches two lists of works for OpusActivity through OpusModel. One comes from selectBestOpus as
 * OpusDetail items, the other from selectOpus as Opus items. Both show the dialog while loading
 * and hand a list to the view on success and on network error alike; after an error they pass null
 * following the toast. As a result, the view's list callback runs once for every completed
 * request.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Opus;
import com.lordalor.artbook.student.bean.OpusDetail;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.OpusActivity;
import com.lordalor.artbook.student.ui.model.OpusModel;

import java.util.List;
import java.util.Map;

public class OpusPresenter extends BasePresenter {

    private OpusActivity mView;
    private OpusModel mOpusModel;

    public OpusPresenter(OpusActivity view) {
        super();
        mView = view;
        mOpusModel = new OpusModel();
    }

    public void selectStudentOpus(Map<String, String> map) {
        mView.showDialog();
        mOpusModel.selectBestOpus(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<OpusDetail>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<OpusDetail>>>(){}.getType());
                // Only TOKEN_INVALID is singled out. Any other code, error codes included, passes
                // getData on to the view, and that value may be null.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
                else {
                    mView.onGetStudentOpusSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Passing null lets the view's result callback run on failure as well, so the view
                // must accept a null list.
                mView.onGetStudentOpusSuccess(null);
            }
        });
    }

    /**
     * Same pattern as selectStudentOpus, but it calls selectOpus and parses Opus elements.
     */
    public void selectMyOpus(Map<String, String> map) {
        mView.showDialog();
        mOpusModel.selectOpus(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<Opus>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Opus>>>(){}.getType());
                // As above, every code except TOKEN_INVALID delivers whatever getData holds,
                // possibly null.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
                else {
                    mView.onGetOpusSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null here signals a failed load through the same callback used for success.
                mView.onGetOpusSuccess(null);
            }
        });
    }



}
