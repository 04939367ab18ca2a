/*
 * Loads coin bill lists for income and expense through CoinModel. Both use the same selectCoinBill
 * request and differ only in the params the caller passes and the view callback that receives the
 * list. Both show a loading dialog, forward the parsed list for any code except TOKEN_INVALID, and
 * forward null on a network error. The income path calls dismiss only before onTokenInvalid, while
 * the expense path dismisses in every callback.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.CoinBill;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.CoinBillActivity;
import com.lordalor.artbook.student.ui.model.CoinModel;

import java.util.List;
import java.util.Map;

/**
 * 代币账单
 */

public class CoinBillPresenter extends BasePresenter {

    private CoinBillActivity mView;
    private CoinModel mCoinModel;

    public CoinBillPresenter(CoinBillActivity view){
        this.mView=view;
        mCoinModel =new CoinModel();
    }

    //获取代币充值
    public void selectCoinIncome(Map<String,String> param, final boolean isContinue){
        mView.showDialog();
        mCoinModel.selectCoinBill(param,new StringCallback(){

            @Override
            public void onSuccess(Response<String> response) {
                BaseData<List<CoinBill>> result = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<CoinBill>>>(){}.getType());
                if (result.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                }else{
                    mView.onGetCoinIncomeSuccess(result.getData(),isContinue);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // No dismiss or toast here; the activity only receives null along with the
                // original isContinue.
                mView.onGetCoinIncomeSuccess(null,isContinue);
            }
        });
    }

    //获取代币消费
    public void selectCoinExpend(Map<String,String> param){
        mView.showDialog();
        mCoinModel.selectCoinBill(param,new StringCallback(){

            @Override
            public void onSuccess(Response<String> response) {
                // Unlike the income path, dismiss runs first on every successful reply.
                mView.dismiss();
                BaseData<List<CoinBill>> result = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<CoinBill>>>(){}.getType());
                if (result.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }else{
                    mView.onGetCoinExpendSuccess(result.getData());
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
