/*
 * Two payment-info callbacks deliver either a raw order-info string or a WechatPayInfo object.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.WechatPayInfo;

public interface IRechargeView{
    void onGetAliPayInfoSuccess(String orderInfo);
    void onGetWechatPayInfoSuccess(WechatPayInfo info);
}
