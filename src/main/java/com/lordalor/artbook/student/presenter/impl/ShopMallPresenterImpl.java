/*
 * Loads the goods list for the shop screen. It makes one request through the goods model, parses
 * the reply with Gson into BaseData holding a list of Good, and hands that list to the
 * ShopMallActivity. The view's dialog is shown before the request and dismissed in both callbacks.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Good;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IGoodModel;
import com.lordalor.artbook.student.model.impl.GoodModelImpl;
import com.lordalor.artbook.student.presenter.IShopMallPresenter;
import com.lordalor.artbook.student.view.activity.ShopMallActivity;

import java.util.List;
import java.util.Map;

public class ShopMallPresenterImpl implements IShopMallPresenter {

    private ShopMallActivity mView;
    private IGoodModel mGoodModel;

    public ShopMallPresenterImpl(ShopMallActivity view) {
        mView = view;
        mGoodModel = new GoodModelImpl();
    }

    @Override
    public void selectGood(Map<String, String> params) {
        mView.showDialog();
        mGoodModel.selectGood(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<Good>> data = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Good>>>() {
                }.getType());
                // The list is passed on whatever the code is, so on a failure code the view gets
                // whatever payload the reply held. A TOKEN_INVALID code also triggers the view's
                // token handling.
                mView.onGetGoodSuccess(data.getData());
                if (data.getCode() == RequestCode.TOKEN_INVALID)
                    mView.onTokenInvalid();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null tells the view the load produced no list, through the same callback used
                // for results.
                mView.onGetGoodSuccess(null);
            }
        });
    }
}
