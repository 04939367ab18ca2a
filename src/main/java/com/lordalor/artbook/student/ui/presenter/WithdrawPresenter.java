/*
 * Submits a withdrawal request through CoinModel and reports the outcome to the withdraw screen.
 * Success calls onApplyWithdrawSuccess, TOKEN_INVALID goes to onTokenInvalid, other codes show a
 * toast, and transport failures show the network-error text.
 */
package com.lordalor.artbook.student.ui.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.WithdrawActivity;
import com.lordalor.artbook.student.ui.model.CoinModel;

import java.util.Map;

public class WithdrawPresenter extends BasePresenter {

    private WithdrawActivity mView;
    private CoinModel coinModel;

    public WithdrawPresenter(WithdrawActivity view) {
        this.mView = view;
        coinModel = new CoinModel();
    }

    /**
     * params are passed to CoinModel as given; the loading dialog is shown first and is dismissed
     * in both callbacks before any result is reported.
     */
    public void applyWithdraw(Map<String, Object> params) {
        mView.showDialog();
        coinModel.applyWithdraw(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Parsed as a raw BaseData because only the code and message are read, not any
                // data payload.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onApplyWithdrawSuccess();
                        break;

                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;

                    default:
                        // The server's message is preferred; a fixed fallback text is shown when
                        // it is empty.
                        if (!TextUtils.isEmpty(baseData.getMessage())) {
                            mView.showToast(baseData.getMessage());
                        } else {
                            mView.showToast("提现失败");
                        }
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
