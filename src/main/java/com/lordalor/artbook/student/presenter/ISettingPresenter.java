/*
 * Declares seven void calls: clearCache, selectCacheSize, startTimer and timerCancel take no
 * arguments, and the other three take string-to-string parameters.
 */
package com.lordalor.artbook.student.presenter;

import java.util.Map;

public interface ISettingPresenter {
    void clearCache();
    void selectCacheSize();
    void startTimer();
    void timerCancel();
    void getCode(Map<String, String> map);
    void changeTelephone(Map<String, String> map);
    void changePassword(Map<String, String> map);
}
