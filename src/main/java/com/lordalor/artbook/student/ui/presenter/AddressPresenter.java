/*
 * Drives the address list fragment: loading the list, marking one address as default and deleting
 * one, each through AddressModel. Each call shows a loading dialog before the request and
 * dismisses it in both the success and error callbacks. Listing always forwards the parsed data,
 * and forwards null on a network error. The two write operations share one pattern. A SUCCESS code
 * gives a toast plus a view callback, TOKEN_INVALID goes to onTokenInvalid, and any other code
 * shows the server message or a local fallback string.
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
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.fragment.AddressFragment;
import com.lordalor.artbook.student.ui.model.AddressModel;

import java.util.List;
import java.util.Map;

/**
 * 地址列表
 */

public class AddressPresenter extends BasePresenter {

    private AddressFragment mView;
    private AddressModel mAddressModel;

    public AddressPresenter(AddressFragment view){
        this.mView=view;
        mAddressModel=new AddressModel();
    }

    //查看地址列表
    public void selectAddressList(){
        mView.showDialog();
        mAddressModel.selectAddressList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<Address>> result=new Gson().fromJson(response.body(),new TypeToken<BaseData<List<Address>>>(){}.getType());
                // The list is forwarded before the token check, so on TOKEN_INVALID the fragment
                // receives the data first and then onTokenInvalid.
                mView.onGetAddressListSuccess(result.getData());
                if (result.getCode()==RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null marks a failed load and comes after the network toast.
                mView.onGetAddressListSuccess(null);
            }
        });
    }

    //设置默认地址
    public void defaultAddress(Map<String,String> param){
        mView.showDialog();
        mAddressModel.defaultAddress(param ,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The reply is read only for its code and message, so any data field is ignored.
                BaseData result=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                switch (result.getCode()){
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.save_success);
                        // onDefaultAddressSuccess fires only for SUCCESS, after the success toast.
                        mView.onDefaultAddressSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        if (!TextUtils.isEmpty(result.getMessage())){
                            mView.showToast(result.getMessage());
                        }else{
                            // A null or empty server message falls back to set_fail.
                            mView.showToast(R.string.set_fail);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error shows only a toast; no list callback is made.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    //删除地址
    public void deleteAddress(Map<String,String> param){
        mView.showDialog();
        mAddressModel.deleteAddress(param,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData result=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                // Follows the same code handling as defaultAddress, with delete-specific strings
                // and callback.
                switch (result.getCode()){
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.delete_success);
                        mView.onDeleteAddressSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        if (!TextUtils.isEmpty(result.getMessage())){
                            mView.showToast(result.getMessage());
                        }else{
                            // A null or empty server message falls back to delete_fail.
                            mView.showToast(R.string.delete_fail);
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
