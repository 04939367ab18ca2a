/*
 * Declares asynchronous class lookup and join operations, each reporting its outcome through an
 * OkGo Callback.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IClassModel {
    void selectClassDetail(Map<String, String> params, Callback callback);
    void joinClass(Map<String, String> params, Callback callback);
}
