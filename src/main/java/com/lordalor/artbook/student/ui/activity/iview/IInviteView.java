package com.lordalor.artbook.student.ui.activity.iview;

import com.lordalor.artbook.student.bean.SystemDict;

/**
 * Declares one callback that delivers a share poster SystemDict.
 */
public interface IInviteView {
    void onGetSharePosterSuccess(SystemDict result);
}
