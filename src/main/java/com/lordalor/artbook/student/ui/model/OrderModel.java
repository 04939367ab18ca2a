/*
 * Order and bill requests. Paying, refunding, confirming receipt and the aliPay and wxPay calls
 * are POSTs whose String-only map becomes a Gson JSON body, so every value goes out as a JSON
 * string; the bill product list and the offline course detail are GETs with the map as query
 * parameters. Each request carries the login token read from UserUtils at call time, and the
 * response goes to the caller's Callback.
 */
package com.lordalor.artbook.student.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class OrderModel {

    /**
     * Posts to balancePay, the third order payment endpoint beside aliPay and wxPay below; all
     * three take a String-only map.
     */
    public void payGood(Map<String, String> map, Callback callback){
        OkGo.post("https://api.service.example/user/order/balancePay")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * Lists from the bill endpoint rather than the product store endpoint that GoodModel queries.
     */
    public void selectMyGood(Map<String, String> map, Callback callback) {
        OkGo.get("https://api.service.example/user/bill/product")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }

    public void applyRefund(Map<String, String> map, Callback callback){
        OkGo.post("https://api.service.example/user/bill/refund")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    public void confirmReceive(Map<String, String> map, Callback callback){
        OkGo.post("https://api.service.example/user/bill/confirm")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    public void aliPay(Map<String, String> map, Callback callback){
        OkGo.post("https://api.service.example/user/order/aliPay")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    public void wechatPay(Map<String, String> map, Callback callback){
        OkGo.post("https://api.service.example/user/order/wxPay")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * One offline course (id), with whether the user has bought it.
     */
    public void selectOfflineCourseDetail(Map<String, String> map, Callback callback){
        // Sits in this class but reads a product endpoint, faceLessonById, with the id sent as a
        // query parameter.
        OkGo.get("https://api.service.example/user/product/faceLessonById")
                .headers("token", UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);
    }
}
