package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.WechatPayInfo;

/**
 * WeChat pay info comes as an object, Alipay info as a plain String.
 */
public interface IRechargeView {
    void onGetWechatPayInfoSuccess(WechatPayInfo result);

    void onGetAliPayInfoSuccess(String result);
}
