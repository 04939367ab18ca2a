/*
 * Sends class requests through OkGo with the user's token header. The lookup is a GET with the map
 * as query parameters, while joining is a POST with the map as a Gson JSON body.
 */
package com.lordalor.artbook.student.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lordalor.artbook.student.model.IClassModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class ClassModelImpl implements IClassModel {
    /**
     * 获得班级信息
     */
    @Override
    public void selectClassDetail(Map<String, String> params, Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/teacher/getClassById");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    @Override
    public void joinClass(Map<String, String> params, Callback callback) {
        // Unlike the lookup, the join places the map in the request body, so its keys never appear
        // in the URL.
        PostRequest post = OkGo.post("http://server.example/user/teacher/joinClass");
        ((PostRequest) post.headers("token", UserUtils.getInstance().getToken()))
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
