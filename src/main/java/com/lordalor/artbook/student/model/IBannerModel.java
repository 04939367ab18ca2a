/*
 * Declares one asynchronous banner query whose result arrives through an OkGo Callback.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IBannerModel {
    void selectBanner(Map<String, String> params, Callback callback);
}
