/*
 * Keeps the running Application in a static field set in onCreate, and starts the HTTP client,
 * LitePal and WeChat registration only when initThirdPlugins is called, not at process start.
 */
package com.lordalor.artbook.student;

import android.app.Application;

import com.lordalor.artbook.student.utils.WechatUtils;
import com.lzy.okgo.OkGo;

import org.litepal.LitePal;

/**
 * 应用入口。第三方 SDK 在用户同意隐私政策后由启动页调用 initThirdPlugins 初始化
 */
public class App extends Application {
    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        // getApp returns null until this line has run.
        app = this;
    }

    public static App getApp() {
        return app;
    }

    /**
     * 初始化第三方插件：网络请求、本地数据库，向微信注册应用（登录、支付、分享）
     */
    public void initThirdPlugins() {
        OkGo.getInstance().init(this);
        // LitePal must be initialised before any StudyRecord is saved or queried.
        LitePal.initialize(this);
        WechatUtils.register(this);
    }
}
