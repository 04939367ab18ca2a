/*
 * Wraps the backend's user account endpoints as OkGo HTTP calls, passing each reply straight to
 * the caller's Callback so that parsing and UI handling stay in the presenters. Most methods
 * serialize their parameter map into a JSON body with Gson. The two GET calls send either nothing
 * or query parameters. The login, registration, SMS code and WeChat calls send no credentials. The
 * profile, phone, password, account deletion and user lookup calls add a token header read from
 * UserUtils at call time, so they depend on a token having been stored there first.
 */
package com.lordalor.artbook.student.ui.model;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lordalor.artbook.student.utils.UserUtils;

import java.util.Map;

/**
 * 用户相关
 */

public class UserModel {

    //点击用户注册获取短信验证码
    public void getCode(Map<String, String> telephone, Callback callback) {
        // Each map entry becomes one field of the JSON body. No token header is sent because this
        // call happens before the user has logged in.
        OkGo.<String>post("https://api.artbook.example/user/login/msg").upJson(new Gson().toJson(telephone)).execute(callback);
    }

    //注册
    public void register(Map<String, String> param, Callback callback) {
        OkGo.<String>post("https://api.artbook.example/user/login/register")
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    //密码登录
    public void passwordLogin(Map<String, String> param, Callback callback) {
        OkGo.<String>post("https://api.artbook.example/user/login/passwordLogin")
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    //验证码登录
    public void verifyCodeLogin(Map<String, String> param, Callback callback) {
        OkGo.<String>post("https://api.artbook.example/user/login/codeLogin")
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    //上传修改之后的用户信息
    public void saveUserinfo(Map<String, String> param, Callback callback) {
        // The token is read from UserUtils on every call rather than cached here, so a token
        // stored after a new login is used by the next request.
        OkGo.<String>post("https://api.artbook.example/user/user/update")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    //保存修改之后的手机号
    public void changeTelephone(Map<String, String> param, Callback callback) {
        OkGo.<String>post("https://api.artbook.example/user/user/updatePhone")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    //保存修改的密码
    public void changePassword(Map<String, String> param, Callback callback) {
        OkGo.<String>post("https://api.artbook.example/user/user/updatePassword")
                .headers("token", UserUtils.getInstance().getToken())
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    //注销账号
    public void destroyAccount(Callback callback) {
        // No body is sent; the token header alone identifies the account being deleted.
        OkGo.<String>post("https://api.artbook.example/user/user/delete")
                .headers("token", UserUtils.getInstance().getToken())
                .execute(callback);
    }

    //获取当前用户信息
    public void selectUserinfo(Callback callback) {
        // No parameters are sent, so the token is the only thing that identifies the current user.
        OkGo.<String>get("https://api.artbook.example/user/user/getInfo")
                .headers("token",UserUtils.getInstance().getToken())
                .execute(callback);
    }

    //微信授权登录
    public void wechatLogin(Map<String, String> param, Callback callback){
        OkGo.<String>post("https://api.artbook.example/user/login/wx/callback")
                .upJson(new Gson().toJson(param))
                .execute(callback);
    }

    //微信登录绑定手机号
    public void bindTelephone(Map<String, String> param, Callback callback){
        // BindTelephonePresenter parses this reply as LoginInfo, so a successful bind also logs
        // the user in.
        OkGo.<String>post("https://api.artbook.example/user/login/wx/login")
                .upJson(new Gson().toJson(param)).execute(callback);
    }

    //查看用户详情
    public void selectOtherUserinfo(Map<String,String> param,Callback callback){
        // This is a GET, so the map is sent as URL query parameters instead of a JSON body.
        OkGo.<String>get("https://api.artbook.example/user/team/info")
                .headers("token",UserUtils.getInstance().getToken())
                .params(param)
                .execute(callback);
    }
}
