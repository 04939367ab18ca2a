/*
 * Backs the screen for buying a course chapter with three independent requests: a goods detail
 * from GoodModel, the user's default delivery address from AddressModel, and the purchase itself
 * through CourseModel. Each opens the view's loading dialog and closes it first in both callbacks.
 * The goods-detail and purchase calls reach the view only on SUCCESS; other codes show the
 * server's message, and a network failure shows a toast with no view callback. The address call
 * instead passes on whatever data arrives, and null on network failure.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.Address;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Good;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.CourseSectionBuyActivity;
import com.lordalor.artbook.student.ui.model.AddressModel;
import com.lordalor.artbook.student.ui.model.CourseModel;
import com.lordalor.artbook.student.ui.model.GoodModel;

import java.util.Map;

public class CourseSectionBuyPresenter extends BasePresenter {

    private CourseSectionBuyActivity mView;
    private CourseModel courseModel;
    private GoodModel goodModel;
    private AddressModel addressModel;

    public CourseSectionBuyPresenter(CourseSectionBuyActivity courseSectionBuyActivity) {
        mView = courseSectionBuyActivity;
        courseModel = new CourseModel();
        goodModel = new GoodModel();
        addressModel = new AddressModel();
    }

    /**
     * 查询商品详情
     *
     * @param params
     */
    public void selectGoodDetail(Map<String, String> params) {
        mView.showDialog();
        goodModel.selectGoodDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<Good> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<Good>>() {}.getType());
                int code = baseData.getCode();
                // Only SUCCESS hands the Good to the view; any other code except TOKEN_INVALID
                // shows the message text from the reply.
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onGetGoodDetailSuccess(baseData.getData());
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // Unlike selectDefaultAddress, a network failure does not call back into the view,
                // so the view hears of it only through the toast.
                mView.showToast(R.string.network_error);
            }
        });
    }

    /**
     * 查询默认的收货地址
     */
    public void selectDefaultAddress() {
        mView.showDialog();
        addressModel.selectDefaultAddress(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<Address> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Address>>() {}.getType());
                int code = baseData.getCode();
                // Any code except TOKEN_INVALID is passed through as a result, so a reply without
                // an address gives the view null rather than a message.
                if (code == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetDefaultAddressSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null is sent after the toast, so onGetDefaultAddressSuccess runs on this path
                // too and must accept a missing address.
                mView.onGetDefaultAddressSuccess(null);
            }
        });
    }

    /**
     * 购买课程章节
     *
     * @param params
     */
    public void buyChapter(Map<String, String> params) {
        mView.showDialog();
        courseModel.buyChapter(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // The purchase reply is parsed as a raw BaseData because only its code and message
                // are read.
                BaseData baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {}.getType());
                int code = baseData.getCode();
                // onBuyChapterSuccess takes no arguments, so the view learns only that the
                // purchase went through. Other codes show the server's message.
                switch (code) {
                    case RequestCode.SUCCESS:
                        mView.onBuyChapterSuccess();
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                    default:
                        mView.showToast(baseData.getMessage());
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
