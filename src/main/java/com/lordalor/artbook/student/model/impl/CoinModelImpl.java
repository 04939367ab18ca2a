/*
 * Sends coin requests through OkGo with the user's token header. The bill history is a GET with
 * the map as query parameters, and the exchange is a POST with the map as a Gson JSON body.
 */
package com.lordalor.artbook.student.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lordalor.artbook.student.model.ICoinModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class CoinModelImpl implements ICoinModel {
    /**
     * 获取银币历史记录
     */
    @Override
    public void selectCoinBill(Map<String, String> params, Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/bill/money");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    @Override
    public void exchangeSilver(Map<String, String> params, Callback callback) {
        // The exchange sends every map entry in a JSON body, and the Callback sees the reply only
        // after OkGo finishes the request.
        PostRequest post = OkGo.post("http://server.example/user/bill/exchange");
        ((PostRequest) post.headers("token", UserUtils.getInstance().getToken()))
                .upJson(new Gson().toJson(params))
                .execute(callback);
    }
}
