/*
 * Backs the address add/edit screen with two server calls: loading a list of SProvince entries and
 * saving an address map. Each call opens the loading dialog, runs asynchronously through the
 * address model, and dismisses the dialog in both its success and error callbacks before reporting
 * to the screen. The SProvince list is always delivered through onGetPACCallback, with null on a
 * network error. Saving ends in a success callback, the token-invalid handler, or a toast.
 */
package com.lordalor.artbook.student.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.SProvince;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IAddressModel;
import com.lordalor.artbook.student.model.impl.AddressModelImpl;
import com.lordalor.artbook.student.presenter.IAddressAddPresenter;
import com.lordalor.artbook.student.view.activity.AddressAddActivity;

import java.util.List;
import java.util.Map;

public class AddressAddPresenterImpl implements IAddressAddPresenter {

    private AddressAddActivity mView;

    /**
     * Created in the constructor; the presenter builds its own AddressModelImpl rather than
     * receiving one.
     */
    private IAddressModel mAddressModel;

    public AddressAddPresenterImpl(AddressAddActivity view) {
        mView = view;
        mAddressModel = new AddressModelImpl();
    }

    @Override
    public void selectPCA() {
        mView.showDialog();
        mAddressModel.selectPCA(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SProvince>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<SProvince>>>() {
                }.getType());
                // The data reaches the view before the code is checked. A token-invalid response
                // therefore first delivers whatever data it carried, possibly null, and then calls
                // onTokenInvalid.
                mView.onGetPACCallback(baseData.getData());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // On a network error the view still gets its callback, with null, after the toast.
                mView.onGetPACCallback(null);
            }
        });
    }

    @Override
    public void editAddress(Map<String, Object> map) {
        mView.showDialog();
        mAddressModel.editAddress(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Raw BaseData is enough because only the code and message are read, never the
                // data.
                BaseData<Object> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.save_success);
                        // The success toast comes before onAddressEditSuccess, and that callback
                        // runs only for the SUCCESS code.
                        mView.onAddressEditSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // A non-empty server message wins; a null or empty one falls back to the
                        // generic save-failed string.
                        if (!TextUtils.isEmpty(baseData.getMessage())) {
                            mView.showToast(baseData.getMessage());
                        } else {
                            mView.showToast(R.string.save_fail);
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
