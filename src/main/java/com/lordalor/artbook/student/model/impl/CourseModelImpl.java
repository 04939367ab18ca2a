/*
 * Sends the course requests through OkGo, each carrying the current user's token header read from
 * UserUtils when the request is built. Seven of the eight calls are GETs that pass the map as
 * query parameters. Only buyChapter is a POST, and Gson serializes its map into a JSON body.
 * Nothing is parsed here: every reply goes straight to the caller's Callback, which OkGo invokes
 * after the request finishes.
 */
package com.lordalor.artbook.student.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lordalor.artbook.student.model.ICourseModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class CourseModelImpl implements ICourseModel {
    /**
     * 获取学生的课程信息
     */
    @Override
    public void selectMyCourse(Map<String, String> params, Callback callback) {
        // params adds each map entry as a query parameter, so an empty map sends the bare path
        // with only the token header.
        GetRequest get = OkGo.get("http://server.example/user/bill/lesson");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取课程信息
     */
    @Override
    public void selectCourse(Map<String, String> params, Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/product/lesson");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取课程详情
     */
    @Override
    public void selectCourseDetail(Map<String, String> params, Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/product/lessonDetail");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取课程章节信息
     */
    @Override
    public void selectCourseChapter(Map<String, String> params, Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/product/lessonChapter");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * 获取线下课程信息
     */
    @Override
    public void selectOfflineCourse(Map<String, String> params, Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/product/faceLesson");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * initCourse uses the same GET form as the queries, so its parameters travel in the query
     * string rather than in a body.
     */
    @Override
    public void initCourse(Map<String, String> params, Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/product/initLessonChapter");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    /**
     * The map goes out as query parameters exactly as given; which keys the comment lookup needs
     * is left to the caller and is not checked here.
     */
    @Override
    public void selectChapterComment(Map<String, String> params, Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/product/getReviewDetail");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    @Override
    public void buyChapter(Map<String, String> params, Callback callback) {
        // Purchasing is the only POST in this class: the cast restores upJson on the raw
        // PostRequest, and Gson turns the map into the JSON body.
        PostRequest post = OkGo.post("http://server.example/user/order/lessonPay");
        ((PostRequest) post.headers("token", UserUtils.getInstance().getToken()))
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
