/*
 * Immutable event that carries one boolean: whether a WeChat payment succeeded.
 */
package com.lordalor.artbook.student.event;

/**
 * 微信支付结果（由微信支付回调页发出，充值页接收）
 */
public class EventWechatPayResult {
    private final boolean success;

    public EventWechatPayResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
