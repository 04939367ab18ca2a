/*
 * Reads a teacher's class and joins it: the lookup sends the map as GET query parameters, while
 * the join posts the same kind of map as a Gson JSON body. Both add the current login token header
 * and report only through the caller's Callback, keeping no state.
 */
package com.lordalor.artbook.student.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class ClassModel {

    public void selectClassDetail(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.service.example/user/teacher/getClassById")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    public void joinClass(Map<String, String> map, Callback callback) {
        OkGo.post("https://api.service.example/user/teacher/joinClass")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }


}
