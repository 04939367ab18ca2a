/*
 * Talks to the work endpoints. The save, apply, readReview and like calls are POSTs whose map is
 * sent as a JSON body through Gson; the four lookups send the map as GET query parameters. Every
 * request reads the login token at call time and adds it as a "token" header, and results arrive
 * only through the caller's Callback.
 */
package com.lordalor.artbook.student.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class OpusModel {

    public void submitOpus(Map<String, String> map, Callback callback) {
        OkGo.post("https://api.service.example/user/work/save")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    public void applyComment(Map<String, String> map, Callback callback) {
        OkGo.post("https://api.service.example/user/work/apply")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * Uses the selfList endpoint, while selectBestOpus below uses the general list endpoint with
     * the same call shape.
     */
    public void selectOpus(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.service.example/user/work/selfList")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    /**
     * Fetches from the getReview endpoint, with the map as query parameters.
     */
    public void selectOpusDetail(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/work/getReview")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    public void selectBestOpus(Map<String, String> map, Callback callback){
        OkGo.get("https://api.service.example/user/work/list")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    public void readComment(Map<String, String> map, Callback callback){
        OkGo.post("https://api.service.example/user/work/readReview")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * A POST with a String-only map, so each value is sent as a JSON string.
     */
    public void supportOpus(Map<String, String> map, Callback callback) {
        OkGo.post("https://api.service.example/user/work/like")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * A teacher's profile with one of the teacher's works (teacherId, workId).
     */
    public void selectTeacherOpusDetail(Map<String, String> map, Callback callback){
        // Goes to a teacher endpoint rather than a work one, although it sits with the work calls.
        OkGo.get("https://api.service.example/user/teacher/getInfoByWorkId")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
