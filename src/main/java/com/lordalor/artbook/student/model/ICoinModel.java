/*
 * Declares asynchronous coin bill lookup and silver exchange, both reporting through an OkGo
 * Callback instead of returning.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface ICoinModel {
    void selectCoinBill(Map<String, String> params, Callback callback);
    void exchangeSilver(Map<String, String> params, Callback callback);
}
