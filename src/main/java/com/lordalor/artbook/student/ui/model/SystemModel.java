/*
 * System requests. The dictionary, school and help-question lookups add no token header, so they
 * are sent without any login; the version check and feedback do send the token. Lookups are GETs
 * with the map as query parameters, and feedback posts its map as a Gson JSON body.
 */
package com.lordalor.artbook.student.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class SystemModel {

    public void selectDict(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.service.example/user/system/dict")
                .params(map)
                .execute(callback);
    }

    public void selectSchool(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.service.example/user/system/school")
                .params(map)
                .execute(callback);
    }

    /**
     * Takes no map, so the question list request has no query parameters.
     */
    public void selectHelpQuestion(Callback callback) {
        OkGo.get("https://api.service.example/user/system/question").execute(callback);
    }


    public void checkUpdate(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.service.example/user/version/get")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }


    public void submitFeedback(Map<String, String> map, Callback callback) {
        OkGo.post("https://api.service.example/user/system/advise")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }
}
