/*
 * Loads the goods the user has bought and passes them to the fragment. Every outcome except token
 * expiry ends in onGetMyGoodSuccess: any non-expiry code passes whatever data the body carried,
 * and a network error passes null after a toast.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.MyGood;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.fragment.GoodOrderFragment;
import com.lordalor.artbook.student.ui.model.OrderModel;

import java.util.List;
import java.util.Map;

public class GoodOrderPresenter extends BasePresenter {

    private GoodOrderFragment mView;
    private OrderModel orderModel;

    public GoodOrderPresenter(GoodOrderFragment v) {
        this.mView = v;
        orderModel = new OrderModel();
    }

    /**
     * 查询我购买过的商品
     */
    public void selectMyGood(Map<String, String> params) {
        mView.showDialog();
        orderModel.selectMyGood(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<MyGood>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<MyGood>>>() {
                }.getType());
                // Only token expiry is singled out; every other code, failure codes included,
                // hands data to the view, which may then be null.
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetMyGoodSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null reports the failed load through the same callback the list uses.
                mView.onGetMyGoodSuccess(null);
            }
        });
    }
}
