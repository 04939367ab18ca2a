/*
 * Fetches the current user's profile for the coin fragment through UserModel, with a loading
 * dialog shown until the reply arrives. The reply code decides the outcome. TOKEN_INVALID goes to
 * onTokenInvalid, SUCCESS passes the Userinfo on, and any other code shows the server's message. A
 * network failure shows a generic toast and makes no data callback.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.fragment.CoinFragment;
import com.lordalor.artbook.student.ui.model.UserModel;

/**
 * 我的代币
 */

public class CoinPresenter extends BasePresenter {

    private CoinFragment mView;
    private UserModel mUserModel;

    public CoinPresenter(CoinFragment view){
        this.mView=view;
        mUserModel=new UserModel();
    }
    //获取用户信息
    public void selectUserinfo(){
        mView.showDialog();
        mUserModel.selectUserinfo(new StringCallback(){

            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<Userinfo> result = new Gson().fromJson(response.body(), new TypeToken<BaseData<Userinfo>>(){}.getType());
                // Unlike AchievementPresenter, non-success codes here pass no data to the
                // fragment.
                switch (result.getCode()){
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.SUCCESS:
                        mView.onGetUserinfoSuccess(result.getData());
                        break;
                    default:
                        // There is no local fallback string, so the server's message is shown as
                        // is.
                        mView.showToast(result.getMessage());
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
