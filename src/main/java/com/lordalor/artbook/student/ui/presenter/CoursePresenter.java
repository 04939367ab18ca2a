/*
 * Queries a list of courses for CourseActivity with the parameters the caller supplies. A loading
 * dialog wraps the CourseModel request and is closed first in both callbacks. Unless the code is
 * TOKEN_INVALID, the parsed list of Course goes to onGetCourseSuccess. After a network error that
 * method is called with null, so the activity gets a result call on every path but the invalid
 * token.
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
import com.lordalor.artbook.student.ui.activity.CourseActivity;
import com.lordalor.artbook.student.ui.model.CourseModel;

import java.util.List;
import java.util.Map;

public class CoursePresenter extends BasePresenter {

    private CourseActivity mView;
    private CourseModel courseModel;

    public CoursePresenter(CourseActivity courseActivity) {
        mView = courseActivity;
        courseModel = new CourseModel();
    }

    /**
     * 查询课程
     *
     * @param params
     */
    public void selectCourse(Map<String, String> params) {
        mView.showDialog();
        courseModel.selectCourse(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                BaseData<List<Course>> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<List<Course>>>() {}.getType());
                int code = baseData.getCode();
                // Any code other than TOKEN_INVALID is treated as a result, so a failure reply
                // reaches the view as the parsed data field, which may be null.
                if (code == RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCourseSuccess(baseData.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // Null is delivered after the toast so onGetCourseSuccess runs here as well and
                // must tolerate a missing list.
                mView.onGetCourseSuccess(null);
            }
        });
    }
}
