/*
 * Receives WeChat's login and share callbacks. Each intent, whether it starts the page or reaches
 * a running one, goes to the WeChat API, which calls onReq or onResp here. Every path ends in
 * finish, so the page never stays open.
 */
package com.lordalor.artbook.student.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lordalor.artbook.student.utils.WechatUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页（登录、分享）：微信按 包名.wxapi.WXEntryActivity 的约定启动它。
 * A granted login is handed to LoginActivity (registered below it) as a SendAuth.Resp; the page then closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest callback rather than the one that first
        // started the page.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // handleIntent returns false for an intent that is not a WeChat callback; onResp is not
        // called then, so the page closes here.
        if (!WechatUtils.getWechatApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests that come from WeChat are not served; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted login carries a code; a cancelled or denied one is dropped. Share results
        // need no handling.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Not sticky: a kept code would log in again, with a used code, when LoginActivity opens later.
            EventBus.getDefault().post(resp);
        }
        // Closes after every response, whatever its type or result, so the user returns to the
        // screen below.
        finish();
    }
}
