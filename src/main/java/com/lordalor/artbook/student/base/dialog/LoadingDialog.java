/*
 * Keeps one application-wide loading dialog in static fields: build shows it over the given
 * activity unless one is already showing, and dismiss closes it and clears the reference so the
 * next build makes a new one.
 */
package com.lordalor.artbook.student.base.dialog;

import android.app.Activity;
import android.view.LayoutInflater;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.databinding.LoadingDialogViewBinding;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;

public class LoadingDialog {
    private static ApplicationDialog requestDialog;
    private static Activity mActivity;

    public static void build(Activity mActivity) {
        // Recorded before the finishing check, so dismiss later tests the most recent caller even
        // when no dialog was shown for it.
        LoadingDialog.mActivity = mActivity;
        if (mActivity.isFinishing()) {
            return;
        }
        if (requestDialog == null || !requestDialog.isShowing()) {
            LoadingDialogViewBinding binding = LoadingDialogViewBinding.inflate(LayoutInflater.from(mActivity));
            requestDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                    .setContentView(binding.getRoot())
                    .setWidthAndHeight((int) mActivity.getResources().getDimension(R.dimen.d_200dp),
                            (int) mActivity.getResources().getDimension(R.dimen.d_130dp))
                    .setCancelAble(false)
                    .show();
        }
    }

    public static void dismiss() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (requestDialog != null && requestDialog.isShowing()) {
            requestDialog.dismiss();
            // Clearing the reference lets the next build inflate a fresh dialog instead of reusing
            // a closed one.
            requestDialog = null;
        }
    }
}
