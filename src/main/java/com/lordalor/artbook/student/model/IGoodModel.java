/*
 * Declares asynchronous product detail and product list queries, each delivering its result to an
 * OkGo Callback.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IGoodModel {
    void selectGoodDetail(Map<String, String> params, Callback callback);
    void selectGood(Map<String, String> params, Callback callback);
}
