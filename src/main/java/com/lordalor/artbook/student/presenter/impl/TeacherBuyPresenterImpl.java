/*
 * Loads a teacher's profile and meal list for the purchase screen and submits the purchase,
 * passing every result back to TeacherBuyActivity. Each request shows the activity's loading
 * dialog, sends the caller's params map through TeacherModel or OrderModel, then parses the body
 * in a StringCallback with Gson into BaseData and branches on its code. A token-invalid code goes
 * to onTokenInvalid in every method. On a network failure the profile and meal requests hand null
 * to the view's success callback, so the screen treats null as "no data".
 */
package com.lordalor.artbook.student.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.TeacherInfo;
import com.lordalor.artbook.student.bean.TeacherMeal;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.model.OrderModel;
import com.lordalor.artbook.student.ui.model.TeacherModel;
import com.lordalor.artbook.student.presenter.ITeacherBuyPresenter;
import com.lordalor.artbook.student.view.activity.TeacherBuyActivity;

import java.util.List;
import java.util.Map;

/**
 * 老师套餐购买
 */

public class TeacherBuyPresenterImpl implements ITeacherBuyPresenter {

    /**
     * Screen that receives every callback; set once in the constructor and never cleared.
     */
    private TeacherBuyActivity mView;
    private TeacherModel mTeacherModel;
    /**
     * TeacherModel serves the profile and meal queries; OrderModel serves only the payment call in
     * confirmBuy.
     */
    private OrderModel mOrderModel;

    public TeacherBuyPresenterImpl(TeacherBuyActivity activity) {
        this.mView = activity;
        this.mTeacherModel = new TeacherModel();
        this.mOrderModel = new OrderModel();
    }

    @Override
    public void selectTeacherInfo(Map<String, String> params) {
        mView.showDialog();
        mTeacherModel.selectTeacherInfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the generic type BaseData<TeacherInfo> at
                // runtime, which Gson needs to build a TeacherInfo rather than a generic map.
                BaseData<TeacherInfo> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<TeacherInfo>>() {
                }.getType());
                // Only the token code is singled out; any other code, including a failure, passes
                // getData() straight through, so the view must accept null.
                if (base.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.dismiss();
                    mView.onTokenInvalid();
                } else {
                    mView.onGetTeacherUserinfoSuccess(base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.showToast(R.string.network_error);
                // The null argument tells the view the request failed, after the toast has
                // explained why.
                mView.onGetTeacherUserinfoSuccess(null);
            }
        });
    }

    @Override
    public void selectTeacherMeal(Map<String, String> params) {
        mView.showDialog();
        mTeacherModel.selectTeacherMeal(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Same TypeToken technique, here keeping the element type of List<TeacherMeal> for
                // Gson.
                BaseData<List<TeacherMeal>> base = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<TeacherMeal>>>() {
                }.getType());
                if (base.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetTeacherMealSuccess(base.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetTeacherMealSuccess(null);
            }
        });
    }

    @Override
    public void confirmBuy(Map<String, String> params) {
        mView.showDialog();
        mOrderModel.payGood(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Raw BaseData is enough because only the code and message are read.
                BaseData base = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                // Success shows pay_success and calls onPaySuccess, insufficient balance goes to
                // its own view callback, and any other code falls to a toast.
                switch (base.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.showToast(R.string.pay_success);
                        mView.onPaySuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.BALANCE_NOT_ENOUGH:
                        mView.onBalanceNotEnoughCallback();
                        break;
                    default:
                        // TextUtils.isEmpty is true for both null and "", so either case falls
                        // back to the pay_fail string resource.
                        if (!TextUtils.isEmpty(base.getMessage())) {
                            mView.showToast(base.getMessage());
                        } else {
                            mView.showToast(R.string.pay_fail);
                        }
                        break;
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // Unlike the two queries, no view callback follows the toast, so the screen is
                // left in its pre-purchase state.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
