/*
 * Presenter behind the course detail screen that fetches a course and the default address, pays
 * for the course and initializes it. All four requests follow one pattern: show the view's dialog,
 * call a model with a StringCallback, dismiss, parse the body with Gson into BaseData, and send
 * TOKEN_INVALID to onTokenInvalid. The two lookups pass their payload to the view's success
 * callback, or pass null on a network error. The two actions switch on the code and show the
 * server message, or a local fallback string, when it fails.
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
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.IAddressModel;
import com.lordalor.artbook.student.model.ICourseModel;
import com.lordalor.artbook.student.model.IOrderModel;
import com.lordalor.artbook.student.model.impl.AddressModelImpl;
import com.lordalor.artbook.student.model.impl.CourseModelImpl;
import com.lordalor.artbook.student.model.impl.OrderModelImpl;
import com.lordalor.artbook.student.presenter.ICourseDetailPresenter;
import com.lordalor.artbook.student.view.activity.CourseDetailActivity;

import java.util.Map;

/**
 *  课程详情相关操作
 *
 */

public class CourseDetailPresenterImpl implements ICourseDetailPresenter {

    /**
     * The three models are created in the constructor, one for course, one for address and one for
     * order requests, and are used by the methods below.
     */
    private CourseDetailActivity mView;
    private ICourseModel mCourseModel;
    private IAddressModel mAddressModel;
    private IOrderModel mOrderModel;

    public CourseDetailPresenterImpl(CourseDetailActivity view) {
        mView = view;
        mCourseModel = new CourseModelImpl();
        mAddressModel = new AddressModelImpl();
        mOrderModel = new OrderModelImpl();
    }

    @Override
    public void selectCourseDetail(Map<String,String>params) {
        mView.showDialog();
        mCourseModel.selectCourseDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson=new Gson();
                BaseData<Course>data=gson.fromJson(response.body(),
                        new TypeToken<BaseData<Course>>(){}.getType());
                // Any code other than TOKEN_INVALID, failures included, passes the possibly null
                // course straight to the view.
                if (data.getCode()==RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCourseDetailSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // A network error reports null through the success callback, so the view handles a
                // missing course on one path for both kinds of failure.
                mView.onGetCourseDetailSuccess(null);
            }
        });
    }

    @Override
    public void selectDefaultAddress() {
        mView.showDialog();
        mAddressModel.selectDefaultAddress(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson=new Gson();
                BaseData<Address>data=gson.fromJson(response.body(),
                        new TypeToken<BaseData<Address>>(){}.getType());
                int code=data.getCode();
                // Like the course lookup, every non-TOKEN_INVALID code passes through, so a null
                // address does not tell a failed reply apart from one without data.
                if (code==RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetDefaultAddressSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetDefaultAddressSuccess(null);
            }
        });
    }

    @Override
    public void payCourse(Map<String, String> params) {
        mView.showDialog();
        // The course payment is sent through the order model's payGood with the caller's params
        // unchanged.
        mOrderModel.payGood(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson=new Gson();
                BaseData data=gson.fromJson(response.body(),
                        new TypeToken<BaseData>(){}.getType());
                int code=data.getCode();
                switch (code) {
                    case RequestCode.SUCCESS://成功
                        mView.showToast(R.string.pay_success);
                        mView.onPaySuccess();
                        break;
                    case RequestCode.TOKEN_INVALID://token过期
                        mView.onTokenInvalid();
                        break;
                    case RequestCode.BALANCE_NOT_ENOUGH://余额不足
                        // Insufficient balance shows no toast and only notifies the view through
                        // its own callback.
                        mView.onBalanceNotEnoughCallback();
                        break;
                    default://失败
                        // Falls back to the local pay_fail string when the server sends no
                        // message. TextUtils.isEmpty treats both null and an empty string as
                        // missing.
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            mView.showToast(data.getMessage());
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
                mView.showToast(R.string.network_error);
            }
        });
    }

    @Override
    public void initCourse(Map<String, String> params) {
        mView.showDialog();
        mCourseModel.initCourse(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson=new Gson();
                // A raw BaseData is enough here because only the code and message are read.
                BaseData data=gson.fromJson(response.body(),
                        new TypeToken<BaseData>(){}.getType());
                int code=data.getCode();
                switch (code) {
                    case RequestCode.SUCCESS://成功
                        // Success carries no payload to the view.
                        mView.onCourseInitSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID://token过期
                        mView.onTokenInvalid();
                        break;
                    default://失败
                        if (!TextUtils.isEmpty(data.getMessage())) {
                            mView.showToast(data.getMessage());
                        } else {
                            // initCourse uses the same pay_fail string as its fallback when the
                            // server gives no message.
                            mView.showToast(R.string.pay_fail);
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
