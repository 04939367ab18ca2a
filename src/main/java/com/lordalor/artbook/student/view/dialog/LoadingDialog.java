/*
 * Keeps one shared, non-cancelable loading dialog and its activity in static fields, creating the
 * dialog in build and removing it in dismiss.
 */
package com.lordalor.artbook.student.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;

public class LoadingDialog {

    private static ApplicationDialog requestDialog;

    private static Activity mActivity;

    public static void build(final Activity context) {
        // Recorded before the finishing check, so dismiss later tests the most recent activity
        // passed in, even if nothing was shown for it.
        mActivity = context;
        if (context.isFinishing()) {
            return;
        }
        // Repeated calls while a dialog is showing do nothing, so overlapping requests share one
        // dialog.
        if (requestDialog == null || !requestDialog.isShowing()) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_view_loading, null);
            requestDialog = new ApplicationDialog.Builder(context, R.style.dialog_scale_anim)
                    .setContentView(contentView)
                    .setWidthAndHeight((int) context.getResources().getDimension(R.dimen.d_200dp),
                            (int) context.getResources().getDimension(R.dimen.d_130dp))
                    .setCancelAble(false)
                    .show();
        }
    }

    public static void dismiss() {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (requestDialog != null && requestDialog.isShowing()) {
                requestDialog.dismiss();
                // Cleared so the next build creates a fresh dialog.
                requestDialog = null;
            }
        }
    }
}
