/*
 * Holds the one IWXAPI instance that login, payment and sharing use. It is created and registered
 * on first need, and getWechatApi rebuilds it lazily if the process restarted without the usual
 * startup path.
 */
package com.lordalor.artbook.student.utils;

import android.content.Context;

import com.lordalor.artbook.student.App;
import com.lordalor.artbook.student.constant.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信 SDK：登录、支付、分享共用的 IWXAPI，在 App.initThirdPlugins 中注册
 */
public class WechatUtils {
    private static IWXAPI wechatApi;

    /**
     * 创建 IWXAPI 并向微信注册本应用
     */
    public static void register(Context context) {
        // The API object is built only once, but registerApp runs on every call, so registering
        // again is harmless.
        if (wechatApi == null) {
            // The API object outlives every screen, so it gets the application context.
            wechatApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), Constant.WECHAT_APP_ID);
        }
        wechatApi.registerApp(Constant.WECHAT_APP_ID);
    }

    /**
     * 进程被系统重建后可能未经过启动页，此时按需注册
     */
    public static IWXAPI getWechatApi() {
        // Calls register on demand, so callers never get null back.
        if (wechatApi == null) {
            register(App.getApp());
        }
        return wechatApi;
    }

    public static boolean isWeiXinAppInstall() {
        return getWechatApi().isWXAppInstalled();
    }
}
