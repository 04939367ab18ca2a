/*
 * Holds numeric status codes: 10200 means success, and the others flag token expiry, an unbound
 * phone, low balance and too few comments.
 */
package com.lordalor.artbook.student.constant;

public class RequestCode {

    /**
     * 成功
     */
    public static final int SUCCESS = 10200;
    /**
     * token失效
     */
    public static final int TOKEN_INVALID = 10600;
    /**
     * 微信登录而未绑定手机
     */
    public static final int UNBIND_PHONE = 10603;

    /**
     * 余额不足
     */
    public static final int BALANCE_NOT_ENOUGH = 10701;

    /**
     * 评论次数不足
     */
    public static final int COMMENT_TIMES_NOT_ENOUGH = 10801;
}
