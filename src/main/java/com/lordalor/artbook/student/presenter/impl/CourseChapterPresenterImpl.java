/*
 * Presenter that loads a course's chapter list for CourseChapterActivity through CourseModel, with
 * the loading dialog shown while the request runs. The reply is parsed with Gson into a BaseData
 * holding a list of CourseChapter and handed to the view.
 */
package com.lordalor.artbook.student.presenter.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.bean.CourseChapter;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.ui.model.CourseModel;
import com.lordalor.artbook.student.presenter.ICourseChapterPresenter;
import com.lordalor.artbook.student.view.activity.CourseChapterActivity;

import java.util.List;
import java.util.Map;

/**
 *  课程章节相关操作
 *
 */

public class CourseChapterPresenterImpl implements ICourseChapterPresenter {

    private CourseChapterActivity mView;
    private CourseModel mCourseModel;

    public CourseChapterPresenterImpl(CourseChapterActivity view) {
        mView = view;
        mCourseModel = new CourseModel();
    }

    @Override
    public void selectCourseChapter(Map<String, String> params) {
        mView.showDialog();
        mCourseModel.selectCourseChapter(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson=new Gson();
                BaseData<List<CourseChapter>>data=gson.fromJson(response.body(),
                        new TypeToken<BaseData<List<CourseChapter>>>(){}.getType());
                int code=data.getCode();
                // Only TOKEN_INVALID is routed specially. Every other code, failure codes
                // included, hands data.getData() to the view, so the list may be null when the
                // server sends no data.
                if (code==RequestCode.TOKEN_INVALID) {
                    mView.onTokenInvalid();
                } else {
                    mView.onGetCourseChapterSuccess(data.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast(R.string.network_error);
                // A network error also reports through the success callback with null, so the view
                // ends a load in one place whether the request failed or returned nothing.
                mView.onGetCourseChapterSuccess(null);
            }
        });
    }
}
