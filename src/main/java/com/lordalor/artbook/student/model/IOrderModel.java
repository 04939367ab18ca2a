/*
 * Declares asynchronous order operations covering payment, including the aliPay and wechatPay
 * requests, listing bought goods and offline courses, refunds and receipt confirmation. Every
 * method takes a string parameter map and returns nothing. The server reply arrives only through
 * the OkGo Callback.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IOrderModel {
    void payGood(Map<String, String> params, Callback callback);
    void aliPay(Map<String, String> params, Callback callback);
    void wechatPay(Map<String, String> params, Callback callback);
    void selectMyGood(Map<String, String> params, Callback callback);
    void selectMyOfflineCourse(Map<String, String> params, Callback callback);
    void selectOfflineCourseDetail(Map<String, String> params, Callback callback);
    void selectCommentOrderList(Map<String, String> params, Callback callback);
    void applyRefund(Map<String, String> params, Callback callback);
    void confirmReceive(Map<String, String> params, Callback callback);
}
