/*
 * Handles account requests: verification codes, registration, password and code login, WeChat
 * login and phone binding, plus updates to the user's profile, phone and password. Every method
 * POSTs the map as a Gson JSON body except selectUserinfo, which sends a GET with no parameters.
 * Only the profile, phone, password and getInfo calls send the UserUtils "token" header; the
 * login-side calls send none, so they do not rely on a stored token. Responses reach the caller
 * only through the Callback.
 */
package com.lordalor.artbook.student.model.impl;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lordalor.artbook.student.model.IUserModel;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

public class UserModelImpl implements IUserModel
{
    /**
     * No token header is sent, and the map's keys go into the JSON body exactly as given.
     */
    @Override
    public void getCode(Map<String, String> map, Callback callback)
    {
        OkGo.<String>post("https://api.example/user/login/msg")
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    @Override
    public void register(Map<String, String> map, Callback callback)
    {
        OkGo.<String>post("https://api.example/user/login/register")
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    @Override
    public void passwordLogin(Map<String, String> map, Callback callback)
    {
        OkGo.<String>post("https://api.example/user/login/passwordLogin")
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    @Override
    public void verifyCodeLogin(Map<String, String> map, Callback callback)
    {
        OkGo.<String>post("https://api.example/user/login/codeLogin")
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * From here on the requests add the token header, so they are sent with whatever token
     * UserUtils holds at call time.
     */
    @Override
    public void saveUserinfo(Map<String, String> map, Callback callback)
    {
        OkGo.<String>post("https://api.example/user/user/update")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    @Override
    public void changeTelephone(Map<String, String> map, Callback callback)
    {
        OkGo.<String>post("https://api.example/user/user/updatePhone")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    @Override
    public void changePassword(Map<String, String> map, Callback callback)
    {
        OkGo.<String>post("https://api.example/user/user/updatePassword")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(map))
                .execute(callback);
    }

    /**
     * This is the only GET here and the only method without a map; it carries no parameters, so
     * only the token header sets it apart.
     */
    @Override
    public void selectUserinfo(Callback callback) {
        OkGo.<String>get("https://api.example/user/user/getInfo")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);

    }

    @Override
    public void wechatLogin(Map<String, String> map, Callback callback) {
        OkGo.<String>post("https://api.example/user/login/wx/callback")
                .upJson(new Gson().toJson(map))
                .execute(callback);

    }

    /**
     * Like wechatLogin, this bind request carries no token header, and everything sent comes from
     * the map's JSON body.
     */
    @Override
    public void bindTelephone(Map<String, String> map, Callback callback) {
        OkGo.<String>post("https://api.example/user/login/wx/login")
                .upJson(new Gson().toJson(map))
                .execute(callback);

    }
}
