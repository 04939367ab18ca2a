/*
 * Loads an offline course's details and pays for the course through OrderModel, reporting to the
 * course-detail activity. Both requests show the progress dialog and dismiss it on success or on a
 * network error. Each then parses the JSON body with Gson into BaseData and switches on the result
 * code. Payment adds a BALANCE_NOT_ENOUGH branch that hands control to the view with no toast.
 * When the server sends no message, payment falls back to a generic payment-failure string.
 */
package com.lordalor.artbook.student.presenter.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.OfflineCourse;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.model.OrderModel;
import com.lordalor.artbook.student.presenter.IOfflineCourseDetailPresenter;
import com.lordalor.artbook.student.view.activity.OfflineCourseDetailActivity;

import java.util.Map;

public class OfflineCourseDetailPresenterImpl implements IOfflineCourseDetailPresenter {
    private OfflineCourseDetailActivity mView;
    private OrderModel mOrderModel;

    public OfflineCourseDetailPresenterImpl(OfflineCourseDetailActivity activity) {
        mView = activity;
        mOrderModel = new OrderModel();
    }

    @Override
    public void selectOfflineCourseDetail(Map<String,String> params) {
        mView.showDialog();
        mOrderModel.selectOfflineCourseDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<OfflineCourse> b = new Gson().fromJson(response.body(), new TypeToken<BaseData<OfflineCourse>>() {
                }.getType());
                // Only SUCCESS passes the course to the view. TOKEN_INVALID goes to
                // onTokenInvalid, and any other code shows the server's message as it is.
                switch (b.getCode()) {
                    case RequestCode.SUCCESS:
                        mView.onGetOfflineCourseDetailSuccess(b.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(b.getMessage());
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
    public void payOfflineCourse(Map<String,String> params) {
        mView.showDialog();
        // Payment goes through the model's payGood request, using the caller's params unchanged.
        mOrderModel.payGood(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The raw BaseData type is used because only the code and message are read.
                BaseData b = new Gson().fromJson(response.body(), new TypeToken<BaseData>() {
                }.getType());
                switch (b.getCode()) {
                    case RequestCode.SUCCESS:
                        // The success toast is shown before onPaySuccess is called.
                        mView.showToast(R.string.pay_success);
                        mView.onPaySuccess();
                        break;
                    // balance not enough
                    case RequestCode.BALANCE_NOT_ENOUGH:
                        // No toast is shown here; the view decides how to present the low balance.
                        mView.onBalanceNotEnoughCallback();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        // The server's message is preferred; a null or empty message falls back to
                        // pay_fail.
                        if (!TextUtils.isEmpty(b.getMessage()))
                            mView.showToast(b.getMessage());
                        else
                            mView.showToast(R.string.pay_fail);
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A network error shows only a toast and makes no payment callback to the view.
                mView.showToast(R.string.network_error);
            }
        });
    }
}
