/*
 * Callbacks deliver user info and signal that a silver exchange completed.
 */
package com.lordalor.artbook.student.view.iview;

import com.lordalor.artbook.student.bean.Userinfo;

public interface ICoinView{
    void onGetUserinfoSuccess(Userinfo userinfo);
    void onExchangeSilverSuccess();
}
