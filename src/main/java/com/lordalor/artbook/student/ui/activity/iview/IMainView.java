package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.AppVersion;
import com.lordalor.artbook.student.bean.Banner;
import com.lordalor.artbook.student.bean.ClassDetail;
import com.lordalor.artbook.student.bean.Userinfo;

import java.util.List;

/**
 * Callbacks that separately deliver the user info, class detail, banners, app version and unread
 * count.
 */
public interface IMainView {
    void onGetUserinfoSuccess(Userinfo user);

    void onGetClassDetailSuccess(ClassDetail clazz);

    void onGetBannerSuccess(List<Banner> result);

    void onGetAppVersionSuccess(AppVersion version);

    /**
     * The count comes boxed as an Integer.
     */
    void onGetUnreadCountSuccess(Integer count);
}
