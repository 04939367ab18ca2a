/*
 * Loads withdrawal records for the given params through CoinModel and passes the resulting list to
 * the record screen. Failures still end in a call to onGetWithdrawRecordSuccess, so every outcome
 * except TOKEN_INVALID reaches it.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.WithdrawRecord;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.WithdrawRecordActivity;
import com.lordalor.artbook.student.ui.model.CoinModel;

import java.util.List;
import java.util.Map;

public class WithdrawRecordPresenter extends BasePresenter {

    private WithdrawRecordActivity mView;
    private CoinModel coinModel;

    public WithdrawRecordPresenter(WithdrawRecordActivity view) {
        this.mView = view;
        coinModel = new CoinModel();
    }

    /**
     * Every code except TOKEN_INVALID is treated as a result, so an error code delivers whatever
     * data the reply carried, possibly none.
     */
    public void selectWithdrawRecord(Map<String, String> params) {
        coinModel.selectWithdrawRecord(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<WithdrawRecord>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<WithdrawRecord>>>(){}.getType());
                switch (baseData.getCode()) {
                    // TOKEN_INVALID is the only outcome that skips onGetWithdrawRecordSuccess.
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;

                    default:
                        mView.onGetWithdrawRecordSuccess(baseData.getData());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Report an empty result so the view can finish loading.
                mView.onGetWithdrawRecordSuccess(null);
            }
        });
    }
}
