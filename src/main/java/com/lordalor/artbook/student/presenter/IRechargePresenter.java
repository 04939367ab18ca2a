/*
 * Declares two void calls, each taking string-to-string parameters and returning nothing.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface IRechargePresenter {
    void aliPay(Map<String, String> map);
    void wechatPay(Map<String, String> map);
}
