/*
 * Declares one callback that delivers a fetched AppVersion.
 */
package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.AppVersion;

public interface IAboutUsView {
    void onGetAppVersionSuccess(AppVersion version);
}
