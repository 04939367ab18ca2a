/*
 * Declares the view callbacks for token expiry, dialogs and toasts.
 */
package com.lordalor.artbook.student.base.iview;

public interface IBaseView {
    /**
     * token失效
     */
    void onTokenInvalid();

    void showDialog();

    void dismiss();

    void showToast(String msg);

    void showToast(int msgId);
}
