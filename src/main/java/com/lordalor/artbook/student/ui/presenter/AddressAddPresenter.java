/*
 * Backs the address add and edit screen with two requests through AddressModel: loading the
 * province, city and district tree for the picker, and saving an address. Both show a loading
 * dialog first and dismiss it in every callback path. The region list goes to the activity
 * whatever the reply code. A save instead distinguishes success, an expired token and other
 * failures, and prefers the server's message over a local fallback string.
 */
package com.lordalor.artbook.student.ui.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.SProvince;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.AddressAddActivity;
import com.lordalor.artbook.student.ui.model.AddressModel;

import java.util.List;
import java.util.Map;

/**
 * 添加地址
 */

public class AddressAddPresenter extends BasePresenter {

    private AddressAddActivity mView;
    private AddressModel mAddressModel;

    public AddressAddPresenter(AddressAddActivity view){
        this.mView=view;
        mAddressModel=new AddressModel();
    }

    //选择省市区
    public void selectPCA(){
        mView.showDialog();
        mAddressModel.selectPCA(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<SProvince>> result=new Gson().fromJson(response.body(),new TypeToken<BaseData<List<SProvince>>>(){}.getType());
                // The data is delivered before the token check, so on TOKEN_INVALID the activity
                // first receives whatever list came back and then gets onTokenInvalid.
                mView.onGetPACCallback(result.getData());
                if (result.getCode()==RequestCode.TOKEN_INVALID){
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null tells the activity that the region list could not be loaded; it comes after
                // the network toast.
                mView.onGetPACCallback(null);
            }
        });
    }

    //编辑地址
    public void editAddress(Map<String,Object> param){
        mView.showDialog();
        mAddressModel.editAddress(param,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The raw BaseData type is enough here because only the code and message are read.
                BaseData result=new Gson().fromJson(response.body(),new TypeToken<BaseData>(){}.getType());
                switch (result.getCode()){
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.save_success);
                        mView.onAddressEditSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // TextUtils.isEmpty covers both null and "", so either one falls back to
                        // save_fail and the user still gets a message.
                        if (!TextUtils.isEmpty(result.getMessage())){
                            mView.showToast(result.getMessage());
                        }else{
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
