/*
 * Sends the two actions on a bought product's order page, asking for a refund and confirming
 * receipt, and reports each result to the activity. Both methods follow one pattern: open the
 * loading dialog, call OrderModel, dismiss the dialog on any response, parse the body into a raw
 * BaseData and branch on its code. Nothing is kept between calls, so either can be called at any
 * time.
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
import com.lordalor.artbook.student.ui.activity.GoodOrderDetailActivity;
import com.lordalor.artbook.student.ui.model.OrderModel;

import java.util.Map;

public class GoodOrderDetailPresenter extends BasePresenter {

    private GoodOrderDetailActivity mView;
    private OrderModel mOrderModel;

    public GoodOrderDetailPresenter(GoodOrderDetailActivity v) {
        this.mView = v;
        mOrderModel = new OrderModel();
    }

    /**
     * 申请退货
     */
    public void applyRefund(Map<String, String> params) {
        mView.showDialog();
        mOrderModel.applyRefund(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing, so the dialog closes whichever code arrives.
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Only success reaches onApplyRefundSuccess, after an apply-success toast; token
                // expiry goes to onTokenInvalid, and any other code shows the server message as it
                // is, with no local fallback text.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.apply_success);
                        mView.onApplyRefundSuccess();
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

    /**
     * 确认收货
     */
    public void confirmReceive(Map<String, String> params) {
        mView.showDialog();
        mOrderModel.confirmReceive(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Success shows no toast here and only calls onConfirmReceiveSuccess.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onConfirmReceiveSuccess();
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
                // A network error closes the dialog and shows the network message, and no view
                // callback for the action is made.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
