/*
 * Fetches the list of courses the user has bought for CourseMyBuyFragment. The dialog is opened
 * before the CourseModel request and closed on both outcomes. The reply is parsed as a list of
 * MyCourse and passed to onGetMyCourseSuccess unless the code is TOKEN_INVALID. A network error
 * shows a toast and also calls that method with null, so the fragment gets one result call on
 * every path except the invalid token.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.MyCourse;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.fragment.CourseMyBuyFragment;
import com.lordalor.artbook.student.ui.model.CourseModel;

import java.util.List;
import java.util.Map;

public class CourseMyBuyPresenter extends BasePresenter {

    private CourseMyBuyFragment mView;
    private CourseModel mCourseModel;

    public CourseMyBuyPresenter(CourseMyBuyFragment fragment) {
        mView = fragment;
        mCourseModel = new CourseModel();
    }

    /**
     * 查询我购买过的课程列表
     *
     * @param params
     */
    public void selectMyCourse(Map<String, String> params) {
        mView.showDialog();
        mCourseModel.selectMyCourse(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<MyCourse>> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<List<MyCourse>>>() {}.getType());
                int code = baseData.getCode();
                // Only TOKEN_INVALID is singled out; a failure code still delivers the data field,
                // possibly null, as if it were a result.
                if (code == RequestCode.TOKEN_INVALID) {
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
                // Null follows the toast so the fragment's result callback runs on this path too,
                // and must accept a missing list.
                mView.onGetMyCourseSuccess(null);
            }
        });
    }
}
