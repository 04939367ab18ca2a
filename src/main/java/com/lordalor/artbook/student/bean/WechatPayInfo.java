/*
 * Holds the WeChat Pay order result. Its fields map one-to-one onto the SDK's PayReq, so a caller
 * copies them across unchanged, mpackage into packageValue.
 */
package com.lordalor.artbook.student.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单结果，字段对应 PayReq
 */
public class WechatPayInfo {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is a string, as PayReq expects, so it is passed without conversion.
     */
    private String timestamp;
    private String sign;
    /**
     * 接口字段名为 package（Java 关键字）
     */
    @SerializedName("package")
    private String mpackage;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getMpackage() {
        return mpackage;
    }
}
