/*
 * Declares asynchronous account operations: requesting a code, three login routes, registration,
 * reading and saving profile data, and changing or binding a password or telephone. All of them
 * report through an OkGo Callback, and selectUserinfo is the only one without a parameter map.
 */
package com.lordalor.artbook.student.model;

import com.lzy.okgo.callback.Callback;

import java.util.Map;

public interface IUserModel {
    void getCode(Map<String, String> params, Callback callback);

    void passwordLogin(Map<String, String> params, Callback callback);

    void verifyCodeLogin(Map<String, String> params, Callback callback);

    void wechatLogin(Map<String, String> params, Callback callback);

    void register(Map<String, String> params, Callback callback);

    void selectUserinfo(Callback callback);

    void saveUserinfo(Map<String, String> params, Callback callback);

    void changePassword(Map<String, String> params, Callback callback);

    void changeTelephone(Map<String, String> params, Callback callback);

    void bindTelephone(Map<String, String> params, Callback callback);
}
