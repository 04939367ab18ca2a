/*
 * Sends message requests through OkGo, each with the current user's token header. The two queries
 * are GETs that send the map as query parameters. Marking messages read is a POST whose map Gson
 * serializes to JSON. Replies reach the caller only through the Callback.
 */
package com.lordalor.artbook.student.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lordalor.artbook.student.model.IMessageModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class MessageModelImpl implements IMessageModel {
    @Override
    public void selectCommentMessage(Map<String, String> params, Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/message/review");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    @Override
    public void readMessage(Map<String, String> params, Callback callback) {
        // This is the only call here that sends its map as a JSON body. The cast is needed because
        // headers() on the raw PostRequest returns the base type, which lacks upJson.
        PostRequest post = OkGo.post("http://server.example/user/message/read");
        ((PostRequest) post.headers("token", UserUtils.getInstance().getToken()))
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }

    @Override
    public void selectSystemNotice(Map<String, String> params, Callback callback) {
        // System notices use the same GET form as the comment-message query and differ only in the
        // target path.
        GetRequest get = OkGo.get("http://server.example/user/message/system");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }
}
