/*
 * Fetches product data with OkGo GET requests that carry the user's token header and send the map
 * as query parameters. Both replies go untouched to the caller's Callback.
 */
package com.lordalor.artbook.student.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lordalor.artbook.student.model.IGoodModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class GoodModelImpl implements IGoodModel {
    /**
     * 获取商品详情信息
     */
    @Override
    public void selectGoodDetail(Map<String, String> params, Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/product/productDetail");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }

    @Override
    public void selectGood(Map<String, String> params, Callback callback) {
        // Listing uses the same GET form as the detail query; whatever keys the caller's map holds
        // become query parameters unchanged.
        GetRequest get = OkGo.get("http://server.example/user/product/store");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }
}
