/*
 * Settings-screen callbacks: cache size text, logout, cache clear, password and phone change, SMS
 * code sent, and a countdown's ticks and finish.
 */
package com.lordalor.artbook.student.ui.fragment.iview;

public interface ISettingsView {
    void onGetCacheSizeSuccess(String size);
    void onLogoutCallback();
    void onClearCacheSuccess();
    void onChangePasswordSuccess();
    void onChangeTelephoneSuccess(String telephone);
    void onTimerFinish();
    void onTimerTick(long millisUntilFinish);
    void onSendSMSCodeSuccess();
}
