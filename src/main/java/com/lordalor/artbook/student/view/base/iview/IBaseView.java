/*
 * Callbacks a screen implements for loading dialogs, toasts and expired sessions.
 */
package com.lordalor.artbook.student.view.base.iview;

public interface IBaseView {

    void showDialog();

    void dismiss();

    void showToast(String message);

    void showToast(int resId);

    void onTokenInvalid();
}
