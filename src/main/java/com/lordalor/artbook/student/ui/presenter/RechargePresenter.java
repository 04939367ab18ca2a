/*
 * Requests payment parameters for a recharge from the order model, with one method for Alipay and
 * one for WeChat Pay, and passes the parsed result to the recharge activity. Both follow the same
 * pattern: show the dialog, dismiss it when any reply or network error arrives, then branch on the
 * reply code to token-invalid handling, success, or a toast with the server message.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.WechatPayInfo;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.RechargeActivity;
import com.lordalor.artbook.student.ui.model.OrderModel;

import java.util.Map;

public class RechargePresenter extends BasePresenter {

    private RechargeActivity mView;
    private OrderModel mOrderModel;

    public RechargePresenter(RechargeActivity view) {
        mView = view;
        mOrderModel = new OrderModel();
    }

    /**
     * The Alipay reply's data is a plain string, parsed as BaseData<String> and given to the view
     * unchanged on success.
     */
    public void aliPay(Map<String, String> params) {
        mView.showDialog();
        mOrderModel.aliPay(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<String> data = gson.fromJson(response.body(), new TypeToken<BaseData<String>>() {
                }.getType());

                int code = data.getCode();
                switch (code) {
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        mView.onGetAliPayInfoSuccess(data.getData());
                        break;
                    // Any other code goes to showToast with the server's message as is, with no
                    // local fallback text.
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

    /**
     * The WeChat reply's data is deserialized into a WechatPayInfo object rather than a string,
     * and that object is what reaches the view on success.
     */
    public void wechatPay(Map<String, String> params) {
        mView.showDialog();
        mOrderModel.wechatPay(params, new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<WechatPayInfo> data = gson.fromJson(response.body(), new TypeToken<BaseData<WechatPayInfo>>() {
                }.getType());

                int code = data.getCode();
                switch (code) {
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        mView.onGetWechatPayInfoSuccess(data.getData());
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
