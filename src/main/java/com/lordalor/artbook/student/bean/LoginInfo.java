/*
 * Adds the session token and an optional unionId to every Userinfo field, so one response fills
 * both.
 */
package com.lordalor.artbook.student.bean;

/**
 * 登录 / 注册 / 绑定手机号的返回：用户资料外加 token；unionId 在微信未绑定手机号 (10603) 时返回
 */
public class LoginInfo extends Userinfo {

    private String token;
    private String unionId;

    public String getToken() {
        return token;
    }

    public String getUnionId() {
        return unionId;
    }
}
