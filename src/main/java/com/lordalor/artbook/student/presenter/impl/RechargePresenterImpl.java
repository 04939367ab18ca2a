/*
 * Requests payment data for a recharge order through OrderModelImpl, with one method for Alipay
 * and one for WeChat Pay. Both show the dialog, close it when the response arrives, parse the body
 * with Gson into BaseData and dispatch by code to RechargeActivity. SUCCESS hands over the payment
 * data, TOKEN_INVALID calls onTokenInvalid, and any other code shows the server message. Network
 * errors close the dialog and show a generic network error toast.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.WechatPayInfo;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IOrderModel;
import com.lordalor.artbook.student.model.impl.OrderModelImpl;
import com.lordalor.artbook.student.presenter.IRechargePresenter;
import com.lordalor.artbook.student.view.activity.RechargeActivity;

import java.util.Map;

public class RechargePresenterImpl implements IRechargePresenter {
    private IOrderModel mOrderModel;
    private RechargeActivity mView;

    public RechargePresenterImpl(RechargeActivity view){
        mView = view;
        mOrderModel = new OrderModelImpl();
    }

    @Override
    public void aliPay(Map<String, String> params) {
        mView.showDialog();
        mOrderModel.aliPay(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // The Alipay payload is a plain string in the data field and is passed to the view
                // unchanged.
                BaseData<String> data = gson.fromJson(response.body(),
                        new TypeToken<BaseData<String>>(){}.getType());
                int code = data.getCode();
                switch (code){
                    case RequestCode.SUCCESS:
                        // Only a SUCCESS code delivers the string to the view.
                        mView.onGetAliPayInfoSuccess(data.getData());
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
    public void wechatPay(Map<String, String> params) {
        mView.showDialog();
        mOrderModel.wechatPay(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // WeChat Pay data is parsed into a WechatPayInfo object rather than a string.
                BaseData<WechatPayInfo> data = gson.fromJson(response.body(),
                        new TypeToken<BaseData<WechatPayInfo>>(){}.getType());
                int code = data.getCode();
                switch (code){
                    case RequestCode.SUCCESS:
                        // getData() is passed on as parsed, so it can be null if the server sent
                        // SUCCESS with no data.
                        mView.onGetWechatPayInfoSuccess(data.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Any code other than SUCCESS and TOKEN_INVALID shows the server-provided
                        // message.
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
