/*
 * Fetches coin bill entries in two flavours, income and expense, and both use the same
 * selectCoinBill model call. The two differ only in the map the caller supplies and in which view
 * callback gets the parsed list. The income path also carries an isContinue flag, which the
 * presenter passes back to the view unchanged with the data, or with null on error. The two paths
 * close the loading dialog differently.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.CoinBill;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.ICoinModel;
import com.lordalor.artbook.student.model.impl.CoinModelImpl;
import com.lordalor.artbook.student.presenter.ICoinBillPresenter;
import com.lordalor.artbook.student.view.activity.CoinBillActivity;

import java.util.List;
import java.util.Map;

public class CoinBillPresenterImpl implements ICoinBillPresenter {

    private CoinBillActivity mView;

    private ICoinModel mCoinModel;

    public CoinBillPresenterImpl(CoinBillActivity view) {
        mView = view;
        mCoinModel = new CoinModelImpl();
    }

    /**
     * isContinue is final so the anonymous callback can capture it and return it with the result.
     */
    @Override
    public void selectCoinIncome(Map<String, String> map, final boolean isContinue) {
        mView.showDialog();
        mCoinModel.selectCoinBill(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<CoinBill>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<CoinBill>>>() {
                }.getType());
                // In this method the dialog is dismissed only on the token-invalid branch. For any
                // other code, data and flag go straight to the view without a dismiss call here.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCoinIncomeSuccess(baseData.getData(), isContinue);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // No toast and no dismiss happen on error here; the view just gets null with the
                // same isContinue flag.
                mView.onGetCoinIncomeSuccess(null, isContinue);
            }
        });
    }

    @Override
    public void selectCoinExpend(Map<String, String> map) {
        mView.showDialog();
        mCoinModel.selectCoinBill(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The expense query dismisses the dialog first on every success path and again in
                // onError, unlike the income query.
                mView.dismiss();
                BaseData<List<CoinBill>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<CoinBill>>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCoinExpendSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.onGetCoinExpendSuccess(null);
            }
        });
    }
}
