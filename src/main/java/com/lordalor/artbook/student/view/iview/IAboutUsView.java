/*
 * Declares one callback that hands the implementer an AppVersion result.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.AppVersion;

public interface IAboutUsView{
    void onGetAppVersionSuccess(AppVersion appVersion);
}
