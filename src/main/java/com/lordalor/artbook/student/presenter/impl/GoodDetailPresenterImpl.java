/*
 * Presenter for the product detail screen: it loads one product's details, looks up the user's
 * default delivery address and submits payment, each through its own model. Replies are parsed
 * with Gson into BaseData, and the code decides whether the activity gets data, a token-invalid
 * notice, a balance prompt or a toast. Product loading and payment open and close the activity's
 * dialog, while the address lookup runs without it.
 */
package com.lordalor.artbook.student.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Good;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IAddressModel;
import com.lordalor.artbook.student.model.IGoodModel;
import com.lordalor.artbook.student.model.IOrderModel;
import com.lordalor.artbook.student.model.impl.AddressModelImpl;
import com.lordalor.artbook.student.model.impl.GoodModelImpl;
import com.lordalor.artbook.student.model.impl.OrderModelImpl;
import com.lordalor.artbook.student.presenter.IGoodDetailPresenter;
import com.lordalor.artbook.student.view.activity.GoodDetailActivity;

import java.util.Map;

public class GoodDetailPresenterImpl implements IGoodDetailPresenter {

    private GoodDetailActivity mView;
    private IAddressModel mAddressModel;
    private IOrderModel mOrderModel;
    private IGoodModel mGoodModel;

    /**
     * Each presenter creates its own address, order and product models.
     */
    public GoodDetailPresenterImpl(GoodDetailActivity mView) {
        this.mView = mView;
        mAddressModel = new AddressModelImpl();
        mOrderModel = new OrderModelImpl();
        mGoodModel = new GoodModelImpl();
    }

    @Override
    public void selectGoodDetail(Map<String, String> params) {
        mView.showDialog();
        mGoodModel.selectGoodDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Good> data = gson.fromJson(response.body(), new TypeToken<BaseData<Good>>(){}.getType());
                // Only SUCCESS delivers the Good. TOKEN_INVALID goes to onTokenInvalid, and any
                // other code shows the server message exactly as sent.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onGetGoodDetailSuccess(data.getData());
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
    public void selectDefaultAddress() {
        // No dialog is shown or dismissed here, so this call leaves alone the dialog opened by the
        // other requests.
        mAddressModel.selectDefaultAddress(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<Address> data = gson.fromJson(response.body(), new TypeToken<BaseData<Address>>(){}.getType());
                // The payload is handed over before the code is checked, whatever the code is, so
                // the view can receive null. onTokenInvalid follows only when the code is
                // TOKEN_INVALID.
                mView.onGetDefaultAddressSuccess(data.getData());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // A network failure still reaches the view through the same success callback, with
                // null in place of an address.
                mView.onGetDefaultAddressSuccess(null);
            }
        });
    }

    @Override
    public void payGood(Map<String, String> params) {
        mView.showDialog();
        mOrderModel.payGood(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>(){}.getType());
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.pay_success);
                        mView.onPaySuccess();
                        break;
                    // A low balance has its own callback and shows no toast; the view decides what
                    // to show.
                    case RequestCode.BALANCE_NOT_ENOUGH:
                        mView.onBalanceNotEnoughCallback();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Uses the server message when there is one, otherwise the local
                        // payment-failure text.
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            mView.showToast(data.getMessage());
                        } else {
                            mView.showToast(R.string.pay_fail);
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
