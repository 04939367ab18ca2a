/*
 * Settings callbacks cover phone and password changes, cache size reported as a String, cache
 * clearing, and an SMS countdown.
 */
package com.lordalor.artbook.student.view.iview;

public interface ISettingsView{
    void onSendSMSCodeSuccess();
    void onChangeTelephoneSuccess(String telephone);
    void onChangePasswordSuccess();
    void onGetCacheSizeSuccess(String cacheSize);
    void onClearCacheSuccess();
    void onTimerTick(long millisUntilFinished);
    void onTimerFinish();
}
