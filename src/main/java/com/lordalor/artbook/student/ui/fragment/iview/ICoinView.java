/*
 * Single callback that hands a screen the loaded Userinfo object.
 */
package com.lordalor.artbook.student.ui.fragment.iview;

import com.lordalor.artbook.student.bean.Userinfo;

public interface ICoinView {
    void onGetUserinfoSuccess(Userinfo info);
}
