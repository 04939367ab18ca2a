/*
 * Presenter for the order detail screen that sends refund requests and delivery confirmations
 * through one order model. Both calls follow the same pattern. They open the dialog, close it when
 * any reply arrives, and parse the body into an untyped BaseData. SUCCESS then goes to a view
 * callback, TOKEN_INVALID to onTokenInvalid, and any other code to a toast of the server message.
 * Network failures show the generic network error.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IOrderModel;
import com.lordalor.artbook.student.model.impl.OrderModelImpl;
import com.lordalor.artbook.student.presenter.IGoodOrderDetailPresenter;
import com.lordalor.artbook.student.view.activity.GoodOrderDetailActivity;

import java.util.Map;

public class GoodOrderDetailPresenterImpl implements IGoodOrderDetailPresenter {

    private GoodOrderDetailActivity mView;
    private IOrderModel mOrderModel;

    public GoodOrderDetailPresenterImpl(GoodOrderDetailActivity mView) {
        this.mView = mView;
        mOrderModel = new OrderModelImpl();
    }

    @Override
    public void applyRefund(Map<String, String> params) {
        mView.showDialog();
        mOrderModel.applyRefund(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // A raw BaseData is enough here because only the code and message are read, never
                // the data field.
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // A refund success shows a confirmation toast before the callback, while
                        // confirmReceive below reports success through its callback only.
                        mView.showToast(R.string.apply_success);
                        mView.onApplyRefundSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // The server message is shown directly, with no local fallback text.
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
    public void confirmReceive(Map<String, String> params) {
        mView.showDialog();
        mOrderModel.confirmReceive(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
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
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
