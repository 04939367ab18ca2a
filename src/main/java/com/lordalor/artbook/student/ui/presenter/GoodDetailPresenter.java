/*
 * Loads a product's details and the user's default shipping address for the product page, and
 * places purchases, sending each outcome to the activity. The three requests go through separate
 * models and this presenter keeps no state between them. The detail and purchase requests run
 * under a loading dialog, while the address lookup shows none; each response body is parsed by
 * Gson into BaseData and its code chooses the view callback.
 */
package com.lordalor.artbook.student.ui.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Good;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.GoodDetailActivity;
import com.lordalor.artbook.student.ui.model.AddressModel;
import com.lordalor.artbook.student.ui.model.GoodModel;
import com.lordalor.artbook.student.ui.model.OrderModel;

import java.util.Map;

public class GoodDetailPresenter extends BasePresenter {

    private GoodDetailActivity mView;
    private GoodModel mGoodModel;
    private OrderModel mOrderModel;
    private AddressModel mAddressModel;

    public GoodDetailPresenter(GoodDetailActivity v) {
        this.mView = v;
        mAddressModel = new AddressModel();
        mOrderModel = new OrderModel();
        mGoodModel = new GoodModel();
    }

    /**
     * 查询商品详情
     */
    public void selectGoodDetail(Map<String, String> params) {
        mView.showDialog();
        mGoodModel.selectGoodDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Good> data = gson.fromJson(response.body(), new TypeToken<BaseData<Good>>() {
                }.getType());
                // Success passes the product to the view, token expiry goes to onTokenInvalid, and
                // any other code shows the server message.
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

    /**
     * 查询默认收货地址
     */
    public void selectDefaultAddress() {
        // Runs without a loading dialog, and none of its branches dismisses one.
        mAddressModel.selectDefaultAddress(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<Address> data = gson.fromJson(response.body(), new TypeToken<BaseData<Address>>() {
                }.getType());
                // The data is handed over before the code is checked, so on token expiry the view
                // first receives whatever data the body held, which may be null, and then
                // onTokenInvalid.
                mView.onGetDefaultAddressSuccess(data.getData());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // A network error still calls the success callback, with null, so a missing
                // default address and a failed lookup reach the view the same way.
                mView.onGetDefaultAddressSuccess(null);
            }
        });
    }

    /**
     * 购买商品
     */
    public void payGood(Map<String, String> params) {
        mView.showDialog();
        mOrderModel.payGood(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                // Parsed as a raw BaseData because only the code and message are read.
                BaseData data = gson.fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Besides success and token expiry, an insufficient-balance code gets its own
                // callback instead of a toast; other codes show the server message, or a local
                // payment-failure text when that message is empty.
                switch (data.getCode()) {
                    case RequestCode.SUCCESS:
                        // The success toast is shown before onPaySuccess is called.
                        mView.showToast(R.string.pay_success);
                        mView.onPaySuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.BALANCE_NOT_ENOUGH:
                        mView.onBalanceNotEnoughCallback();
                        break;
                    default:
                        if (TextUtils.isEmpty(data.getMessage())) {
                            mView.showToast(R.string.pay_fail);
                        } else {
                            mView.showToast(data.getMessage());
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
