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
        app = this;
        // 本地数据库和网络请求任何页面都可能用到（进程被系统重建时不经过启动页），在此初始化
        LitePal.initialize(this);
        OkGo.getInstance().init(this);
    }

    public static App getApp() {
        return app;
    }

    /**
     * 初始化第三方插件：向微信注册应用（登录、支付、分享）
     */
    public void initThirdPlugins() {
        WechatUtils.register(this);
    }
}
