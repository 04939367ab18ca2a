/*
 * Home-screen callbacks deliver banners, the app version and class detail, each through its own
 * method, and the interface sets no order among them.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.AppVersion;
import com.lordalor.artbook.student.bean.Banner;
import com.lordalor.artbook.student.bean.ClassDetail;

import java.util.List;

public interface IMainView{
    void onGetBannerSuccess(List<Banner> bannerList);
    void onGetAppVersionSuccess(AppVersion appVersion);
    void onGetClassDetailSuccess(ClassDetail detail);
}
