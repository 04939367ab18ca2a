/*
 * Shows a confirm/cancel dialog asking whether to call the support hotline, reusing the course pay
 * dialog layout with its title and confirm text replaced. Confirming dismisses the dialog and then
 * dials a fixed number.
 */
package com.lordalor.artbook.student.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.IntentUtil;

public class CallPhoneDialog {

    /**
     * Shared by all calls, and each build overwrites it, so the click handlers dismiss whichever
     * dialog was built last.
     */
    private static ApplicationDialog dialog;

    public static void build(Context ctx) {
        View dialogView = LayoutInflater.from(ctx).inflate(R.layout.course_chapter_pay_dialog_view, null);
        TextView title = dialogView.findViewById(R.id.title);
        TextView confirm = dialogView.findViewById(R.id.confirm);

        title.setText("是否拨打客服咨询热线询问详情？");

        confirm.setText("拨打");

        dialogView.findViewById(R.id.cancel).setOnClickListener(view -> dialog.dismiss());
        dialogView.findViewById(R.id.confirm).setOnClickListener(view -> {
            dialog.dismiss();
            //拨打电话
            IntentUtil.goCall(ctx, "0000-00000000");
        });

        // Assigned after the listeners are set. The listeners read the field only at click time,
        // so it is filled by then. Width is fixed at the 400dp dimension and height wraps the
        // content.
        dialog = new ApplicationDialog.Builder(ctx)
                .setContentView(dialogView)
                .setWidthAndHeight((int) ctx.getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(true)
                .show();
    }
}
