/*
 * Presenter for the coin screen that loads the user's info and submits a silver exchange for a
 * CoinFragment. Each public method shows the view's loading dialog and hands a StringCallback to a
 * model. In that callback it dismisses the dialog, parses the JSON body with Gson into a BaseData
 * wrapper and routes on its code. SUCCESS goes to a view-specific success method, TOKEN_INVALID
 * goes to onTokenInvalid, and any other code shows the server's message as a toast. A transport
 * error shows the network_error string instead.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.ICoinModel;
import com.lordalor.artbook.student.model.IUserModel;
import com.lordalor.artbook.student.model.impl.CoinModelImpl;
import com.lordalor.artbook.student.model.impl.UserModelImpl;
import com.lordalor.artbook.student.presenter.ICoinPresenter;
import com.lordalor.artbook.student.view.fragment.CoinFragment;

import java.util.Map;

/**
 * 我的金币相关操作
 *
 */

public class CoinPresenterImpl implements ICoinPresenter {

    /**
     * Every result of both requests is delivered to this view from the async callbacks, so it
     * receives calls after the method that started the request has returned.
     */
    private CoinFragment mView;
    private IUserModel mUserModel;
    private ICoinModel mCoinModel;

    public CoinPresenterImpl(CoinFragment view) {
        mView = view;
        // Both models are built here rather than passed in, so each presenter owns its own
        // instances.
        mUserModel = new UserModelImpl();
        mCoinModel = new CoinModelImpl();
    }

    @Override
    public void selectUserinfo() {
        mView.showDialog();
        mUserModel.selectUserinfo(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson=new Gson();
                // The anonymous TypeToken subclass keeps the generic argument Userinfo at runtime,
                // so Gson builds a Userinfo for getData() instead of a generic map.
                BaseData<Userinfo> data=gson.fromJson(response.body(),
                        new TypeToken<BaseData<Userinfo>>(){}.getType());
                int code=data.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onGetUserinfoSuccess(data.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Both callbacks dismiss the dialog before any other view call, so the dialog
                // opened above is closed whichever way the request ends.
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
            }
        });
    }

    @Override
    public void exchangeSilver(Map<String,String>params) {
        mView.showDialog();
        mCoinModel.exchangeSilver(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson=new Gson();
                // A raw BaseData is enough here because only the code and message are read and no
                // payload goes to the view.
                BaseData data=gson.fromJson(response.body(),
                        new TypeToken<BaseData>(){}.getType());
                int code=data.getCode();
                switch (code) {
                    case RequestCode.SUCCESS:
                        // Success passes no payload, only the notification.
                        mView.onExchangeSilverSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(data.getMessage());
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
