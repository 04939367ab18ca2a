/*
 * Loads four lists for the purchases fragment: online courses, comment orders, goods, and offline
 * courses. The first comes from the course model and the other three from the order model. Each
 * method shows the loading dialog, sends the query map, dismisses the dialog in both callbacks,
 * and parses the body into BaseData of the matching list type. It then either signals an expired
 * token or passes the data list to that query's own view callback. On a network error the same
 * list callback receives null after a toast, so apart from token expiry each list callback sees
 * every outcome, data or null.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.CommentOrder;
import com.lordalor.artbook.student.bean.MyCourse;
import com.lordalor.artbook.student.bean.MyGood;
import com.lordalor.artbook.student.bean.MyOfflineCourse;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.model.ICourseModel;
import com.lordalor.artbook.student.model.IOrderModel;
import com.lordalor.artbook.student.model.impl.CourseModelImpl;
import com.lordalor.artbook.student.model.impl.OrderModelImpl;
import com.lordalor.artbook.student.presenter.IBuyPresenter;
import com.lordalor.artbook.student.view.fragment.BuyFragment;

import java.util.List;
import java.util.Map;

public class BuyPresenterImpl implements IBuyPresenter {

    private BuyFragment mView;

    /**
     * The order model serves the comment-order, goods, and offline-course queries.
     */
    private IOrderModel mOrderModel;

    /**
     * The course model is used only by selectMyCourse.
     */
    private ICourseModel mCourseModel;

    public BuyPresenterImpl(BuyFragment view) {
        mView = view;
        mOrderModel = new OrderModelImpl();
        mCourseModel = new CourseModelImpl();
    }

    @Override
    public void selectMyCourse(Map<String, String> map) {
        mView.showDialog();
        mCourseModel.selectMyCourse(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<MyCourse>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<MyCourse>>>() {
                }.getType());
                // Data is delivered only when the code is not token-invalid, so the two view calls
                // never both happen. Any other code, including a failure, still passes its data,
                // which may be null.
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetMyCourseSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null tells the same callback that normally receives data that the load failed.
                mView.onGetMyCourseSuccess(null);
            }
        });
    }

    @Override
    public void selectCommentOrderList(Map<String, String> map) {
        mView.showDialog();
        mOrderModel.selectCommentOrderList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                // Comment orders follow the same flow: the token check comes first, and otherwise
                // the list goes to the view.
                BaseData<List<CommentOrder>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<CommentOrder>>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCommentOrderSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetCommentOrderSuccess(null);
            }
        });
    }

    @Override
    public void selectMyGood(Map<String, String> map) {
        mView.showDialog();
        // Goods are queried through the order model, with the same token check and null-on-error
        // handling.
        mOrderModel.selectMyGood(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<MyGood>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<MyGood>>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetMyGoodSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetMyGoodSuccess(null);
            }
        });
    }

    @Override
    public void selectOfflineCourse(Map<String, String> map) {
        mView.showDialog();
        // Offline courses come from the order model's selectMyOfflineCourse, not from
        // mCourseModel.
        mOrderModel.selectMyOfflineCourse(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<MyOfflineCourse>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<MyOfflineCourse>>>() {
                }.getType());
                if (baseData.getCode() == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetMyOfflineCourseSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                mView.onGetMyOfflineCourseSuccess(null);
            }
        });
    }
}
