/*
 * Requests banner data with an OkGo GET, adding the user's token header and sending each map entry
 * as a query parameter; the Callback gets the reply.
 */
package com.lordalor.artbook.student.model.impl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lordalor.artbook.student.model.IBannerModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class BannerModelImpl implements IBannerModel {
    /**
     * 获取Banner列表
     */
    @Override
    public void selectBanner(Map<String, String> params, Callback callback) {
        GetRequest get = OkGo.get("http://server.example/user/advert/get");
        get.headers("token", UserUtils.getInstance().getToken())
                .params(params)
                .execute(callback);
    }
}
