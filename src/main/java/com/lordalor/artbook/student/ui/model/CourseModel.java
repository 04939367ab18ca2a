/*
 * Reaches the lesson and order endpoints for courses. The six lookups send the caller's map as GET
 * query parameters; buying a chapter and ending a video are POSTs whose map becomes a JSON body
 * through Gson. Each request reads the token from UserUtils at call time and adds it as a "token"
 * header, and the result comes back only through the passed Callback, so callers handle the
 * response themselves.
 */
package com.lordalor.artbook.student.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class CourseModel {

    /**
     * Reads from the bill endpoint, not the product endpoints that the other lookups here use.
     */
    public void selectMyCourse(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/bill/lesson")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    public void selectCourse(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/product/lesson")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    public void selectCourseDetail(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/product/lessonDetail")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    public void selectCourseChapter(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/product/lessonChapter")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * A GET to the init chapter endpoint; like the other lookups it sends its map as query
     * parameters, not as a body like the two POSTs below.
     */
    public void initCourse(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/product/initLessonChapter")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    public void selectChapterComment(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/product/getReviewDetail")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * Posts to the order endpoint rather than a product one; the map is String-only, so every
     * value goes out as a JSON string.
     */
    public void buyChapter(Map<String, String> map, Callback callback){
        OkGo.post("https://api.service.example/user/order/lessonPay")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    public void endVideo(Map<String, String> map, Callback callback){
        OkGo.post("https://api.service.example/user/work/endVideo")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }
}
