/*
 * Tells the server through CourseModel that playback of a chapter video has ended, and on a
 * SUCCESS reply posts a refresh event on the default EventBus so subscribed screens reload the
 * course chapter list. An invalid token is handed to the player activity instead.
 */
package com.lordalor.artbook.student.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lordalor.artbook.student.base.presenter.BasePresenter;
import com.lordalor.artbook.student.bean.BaseData;
import com.lordalor.artbook.student.constant.RequestCode;
import com.lordalor.artbook.student.event.EventName;
import com.lordalor.artbook.student.ui.activity.CourseChapterPlayerActivity;
import com.lordalor.artbook.student.ui.model.CourseModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CourseChapterPlayerPresenter extends BasePresenter {

    private CourseChapterPlayerActivity mView;
    private CourseModel courseModel;

    public CourseChapterPlayerPresenter(CourseChapterPlayerActivity activity) {
        mView = activity;
        courseModel = new CourseModel();
    }

    /**
     * 结束视频播放
     *
     * @param params
     */
    public void endVideo(Map<String, String> params) {
        // No loading dialog is shown and only onSuccess is overridden, so the player screen gets
        // no direct result. Other screens learn of it only through the posted event.
        courseModel.endVideo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData>() {
                        }.getType());
                int code = baseData.getCode();
                // Codes other than SUCCESS and TOKEN_INVALID match no case and are dropped without
                // any message.
                switch (code) {
                    case RequestCode.SUCCESS:
                        // 更新课程章节列表
                        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_COURSE_CHAPTER);
                        break;
                    case RequestCode.TOKEN_INVALID:
                        mView.onTokenInvalid();
                        break;
                }
            }
        });
    }
}
