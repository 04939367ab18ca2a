/*
 * Receives WeChat payment callbacks: the intent goes to the WeChat API, which calls onResp with
 * the result. Only a pay response is reported, and the page closes on every path, including
 * intents that WeChat does not recognise.
 */
package com.lordalor.artbook.student.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lordalor.artbook.student.event.EventWechatPayResult;
import com.lordalor.artbook.student.utils.WechatUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页：微信按 包名.wxapi.WXPayEntryActivity 的约定启动它。
 * The result goes to RechargeActivity as an EventWechatPayResult; the page then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer callback intent on the reused page.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A false return means no handler callback will come, so the page closes at once.
        if (!WechatUtils.getWechatApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not served.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type that reach this page are ignored, and no event is posted.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only ERR_OK counts as paid; cancel (-2) and failure (-1) are both reported unpaid.
            // Not sticky: RechargeActivity started the payment and is still registered, and a
            // sticky result would be shown again the next time it opens.
            EventBus.getDefault().post(new EventWechatPayResult(resp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        finish();
    }
}
