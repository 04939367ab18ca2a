/*
 * Loads a single course's detail for CourseDetailActivity. A loading dialog is shown before the
 * CourseModel request and closed first in both callbacks. Only TOKEN_INVALID is diverted; every
 * other reply, and a network failure with null, still reaches onGetCourseDetailSuccess, so the
 * view must handle a null course.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.Course;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.activity.CourseDetailActivity;
import com.lordalor.artbook.student.ui.model.CourseModel;

import java.util.Map;

public class CourseDetailPresenter extends BasePresenter {

    private CourseDetailActivity mView;
    private CourseModel mCourseModel;

    public CourseDetailPresenter(CourseDetailActivity activity) {
        mView = activity;
        mCourseModel = new CourseModel();
    }

    /**
     * 查询课程详情
     *
     * @param params
     */
    public void selectCourseDetail(Map<String, String> params) {
        mView.showDialog();
        mCourseModel.selectCourseDetail(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<Course> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<Course>>() {}.getType());
                int code = baseData.getCode();
                // Non-success codes other than TOKEN_INVALID are not filtered, so the view
                // receives whatever the data field parsed to. Gson leaves that null when the reply
                // carries no data.
                if (code != RequestCode.TOKEN_INVALID) {
                    mView.onGetCourseDetailSuccess(baseData.getData());
                } else {
                    mView.onTokenInvalid();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null is passed after the toast so the view's result callback runs on this path
                // as well.
                mView.onGetCourseDetailSuccess(null);
            }
        });
    }
}
