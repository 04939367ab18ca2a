/*
 * Sends a silver exchange request through CoinModel and turns the reply into calls on
 * SilverExchangeActivity. The dialog is shown before the request and dismissed in both the success
 * and the error callback. The reply's code then picks one of three outcomes: success, token
 * invalid, or a toast with the server message.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.SilverExchangeActivity;
import com.lordalor.artbook.student.ui.model.CoinModel;

import java.util.Map;

public class SilverExchangePresenter extends BasePresenter {
    private SilverExchangeActivity mView;
    private CoinModel coinModel;

    public SilverExchangePresenter(SilverExchangeActivity view) {
        this.mView = view;
        this.coinModel = new CoinModel();
    }

    /**
     * params go to CoinModel unchanged; this method only shows the dialog and hands over the
     * callback.
     */
    public void exchangeSilver(Map<String, String> params){
        mView.showDialog();
        coinModel.exchangeSilver(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Dismissal runs before parsing, so the dialog closes whatever code comes back.
                // The raw BaseData type is enough because only code and message are read.
                BaseData baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onExchangeSilverSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    // Any code other than SUCCESS or TOKEN_INVALID ends in a toast of the server's
                    // message.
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
