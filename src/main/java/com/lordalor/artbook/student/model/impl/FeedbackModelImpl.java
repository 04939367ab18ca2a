/*
 * Submits feedback as an OkGo POST that carries the user's token header and the parameter map,
 * which Gson serializes into a JSON body; the Callback receives the reply.
 */
package com.lordalor.artbook.student.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.PostRequest;
import com.lordalor.artbook.student.model.IFeedbackModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class FeedbackModelImpl implements IFeedbackModel {
    /**
     * 提交反馈
     */
    @Override
    public void submitFeedback(Map<String, String> params, Callback callback) {
        PostRequest post = OkGo.post("http://server.example/user/system/advise");
        ((PostRequest) post.headers("token", UserUtils.getInstance().getToken()))
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
