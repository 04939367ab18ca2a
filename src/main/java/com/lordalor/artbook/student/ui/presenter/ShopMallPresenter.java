/*
 * Loads the goods list for the shop screen through GoodModel and passes the parsed list to the
 * activity, with the dialog shown for the request and dismissed on any reply or error.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Good;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.ShopMallActivity;
import com.lordalor.artbook.student.ui.model.GoodModel;

import java.util.List;
import java.util.Map;

public class ShopMallPresenter extends BasePresenter {

    private ShopMallActivity mView;
    private GoodModel mGoodModel;

    public ShopMallPresenter(ShopMallActivity view) {
        mView = view;
        mGoodModel = new GoodModel();
    }

    public void selectGood(Map<String, String> params) {
        mView.showDialog();
        mGoodModel.selectGood(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<List<Good>> data = gson.fromJson(response.body(), new TypeToken<BaseData<List<Good>>>() {
                }.getType());
                // The list is delivered before the code is checked. On token-invalid the view
                // first receives whatever data the reply held, possibly null, and then
                // onTokenInvalid, while other failure codes get no toast.
                mView.onGetGoodSuccess(data.getData());
                if (data.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // On a network error the view still gets onGetGoodSuccess, called with null, after
                // the error toast.
                mView.onGetGoodSuccess(null);
            }
        });
    }
}
