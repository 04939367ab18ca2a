/*
 * Sends the student's work-related requests to the remote API through OkGo. Each method builds one
 * request and hands its outcome to the caller's Callback without parsing anything itself. The
 * save, apply, readReview and like calls POST the map as a JSON body made by Gson, while the list
 * and detail lookups GET with the map's entries as query parameters. Every request carries a
 * "token" header read from UserUtils at the moment of the call. The class keeps no fields, so its
 * calls share no state between them.
 */
package com.lordalor.artbook.student.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.model.IOpusModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class OpusModelImpl implements IOpusModel {

    /**
     * Gson serialises the map into a flat JSON object of string values, for example {"id":"5"}; an
     * empty map sends {}.
     */
    @Override
    public void submitOpus(Map<String, String> map, Callback callback) {
        // execute(callback) returns at once, and OkGo reports success or failure later through
        // callback, so this method never sees the server's answer.
        OkGo.<String>post("https://api.example/user/work/save")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);

    }

    @Override
    public void applyComment(Map<String, String> map, Callback callback) {
        OkGo.<String>post("https://api.example/user/work/apply")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * Map entries become URL query parameters rather than a body, so the keys must match the
     * server's query names as given.
     */
    @Override
    public void selectOpus(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/work/selfList")
                .headers("token",UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);

    }

    @Override
    public void selectOpusDetail(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/work/getReview")
                .headers("token",UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);

    }

    @Override
    public void selectBestOpus(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/work/list")
                .headers("token",UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);

    }

    /**
     * Although it returns teacher data, it uses the same token header and query-parameter pattern
     * as the work lookups above.
     */
    @Override
    public void selectTeacherOpusDetail(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/teacher/getInfoByWorkId")
                .headers("token",UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);

    }

    @Override
    public void readComment(Map<String, String> map, Callback callback) {
        OkGo.<String>post("https://api.example/user/work/readReview")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);

    }

    @Override
    public void supportOpus(Map<String, String> map, Callback callback) {
        OkGo.<String>post("https://api.example/user/work/like")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);

    }
}
