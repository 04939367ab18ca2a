/*
 * Drives the address list fragment with three requests: fetching the saved addresses, marking one
 * as default, and deleting one. Every request opens the loading dialog, runs asynchronously
 * through the address model, and closes the dialog first in both callbacks. The list fetch always
 * answers through onGetAddressListSuccess, with null on a network error. The default and delete
 * calls answer through a success callback, the token-invalid handler, or a toast. When the server
 * sends no message, that toast uses a fixed fallback string.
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
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IAddressModel;
import com.lordalor.artbook.student.model.impl.AddressModelImpl;
import com.lordalor.artbook.student.presenter.IAddressPresenter;
import com.lordalor.artbook.student.view.fragment.AddressFragment;

import java.util.List;
import java.util.Map;

public class AddressPresenterImpl implements IAddressPresenter {

    /**
     * The fragment that every callback reports to; no callback checks whether it is still usable
     * before calling it.
     */
    private AddressFragment mView;

    /**
     * A single model instance serves all three requests, and several requests may be in flight on
     * it at once.
     */
    private IAddressModel mAddressModel;

    public AddressPresenterImpl(AddressFragment view) {
        mView = view;
        mAddressModel = new AddressModelImpl();
    }


    @Override
    public void selectAddressList() {
        mView.showDialog();
        mAddressModel.selectAddressList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<Address>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<Address>>>() {
                }.getType());
                // Data is handed over before the token check, so a token-invalid response first
                // delivers its data, possibly null, and then triggers onTokenInvalid.
                mView.onGetAddressListSuccess(baseData.getData());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Passing null through the same success callback is how the fragment learns that
                // the load failed, after the network-error toast.
                mView.onGetAddressListSuccess(null);
            }
        });
    }

    @Override
    public void defaultAddress(Map<String, String> map) {
        mView.showDialog();
        mAddressModel.defaultAddress(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Only the code and message are used, so the body is parsed as raw BaseData.
                BaseData<Object> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.save_success);
                        // This callback runs only for the SUCCESS code and always after the
                        // success toast.
                        mView.onDefaultAddressSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // Example: a failure code with a null or empty message shows the
                        // set-failed string, while any non-empty message is shown unchanged.
                        if (!TextUtils.isEmpty(baseData.getMessage())) {
                            mView.showToast(baseData.getMessage());
                        } else {
                            mView.showToast(R.string.set_fail);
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

    @Override
    public void deleteAddress(Map<String, String> map) {
        mView.showDialog();
        mAddressModel.deleteAddress(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Deletion uses the same code handling as setting the default, with its own
                // success and failure strings.
                BaseData<Object> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (baseData.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.delete_success);
                        mView.onDeleteAddressSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        if (!TextUtils.isEmpty(baseData.getMessage())) {
                            mView.showToast(baseData.getMessage());
                        } else {
                            mView.showToast(R.string.delete_fail);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error here only produces a toast; unlike the list fetch, no result
                // callback is made.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }
}
