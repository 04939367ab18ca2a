/*
 * Issues order, billing and payment requests for the logged-in user through OkGo and returns
 * results only through the caller's Callback. Payment and state-changing actions (balance, Alipay
 * and WeChat payment, refund, receipt confirmation) POST the map as Gson-made JSON. The list and
 * detail lookups GET with the map as query parameters. Each call reads the current "token" header
 * from UserUtils at call time, and the class keeps no fields.
 */
package com.lordalor.artbook.student.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.model.IOrderModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class OrderModelImpl implements IOrderModel {


    /**
     * execute(callback) returns at once, and OkGo performs the request asynchronously, reporting
     * success or failure through callback, so the payment result is never visible inside this
     * method.
     */
    @Override
    public void payGood(Map<String, String> map, Callback callback) {
        OkGo.<String>post("https://api.example/user/order/balancePay")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);

    }

    /**
     * The map is sent as query parameters, so filter or paging keys pass through unchanged, and an
     * empty map produces a request with no query string.
     */
    @Override
    public void selectMyGood(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/bill/product")
                .headers("token",UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);

    }

    @Override
    public void applyRefund(Map<String, String> map, Callback callback) {
        OkGo.<String>post("https://api.example/user/bill/refund")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);

    }

    @Override
    public void confirmReceive(Map<String, String> map, Callback callback) {
        OkGo.<String>post("https://api.example/user/bill/confirm")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);

    }

    @Override
    public void selectMyOfflineCourse(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/bill/face")
                .headers("token",UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);

    }

    @Override
    public void selectCommentOrderList(Map<String, String> map, Callback callback) {
        OkGo.<String>get("https://api.example/user/bill/review")
                .headers("token",UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);

    }

    /**
     * Alipay and WeChat payment have the same shape as balance payment and differ only in the
     * endpoint; any parsing of the response happens in the caller's callback.
     */
    @Override
    public void aliPay(Map<String, String> map, Callback callback) {
        OkGo.<String>post("https://api.example/user/order/aliPay")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);

    }

    @Override
    public void wechatPay(Map<String, String> map, Callback callback) {
        OkGo.<String>post("https://api.example/user/order/wxPay")
                .headers("token",UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);

    }

    @Override
    public void selectOfflineCourseDetail(Map<String, String> map, Callback callback) {
        // Unlike the other lookups here, this one hits a product path rather than a bill or order
        // path, but it still sends the token header.
        OkGo.<String>get("https://api.example/user/product/faceLessonById")
                .headers("token",UserUtils.getInstance().getToken())
                .params(map)
                .execute(callback);

    }
}
