/*
 * Shows a non-cancelable prompt with the token_invalid_tip text. Its only button sends the user to
 * the login screen and then closes the activities tracked by ActivityController.
 */
package com.lordalor.artbook.student.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.utils.ActivityController;
import com.lordalor.artbook.student.view.activity.LoginActivity;
import com.lordalor.artbook.student.view.widget.dialog.ApplicationDialog;

public class TokenInvalidDialog {

    private static ApplicationDialog dialog;

    public static void build(final Context context) {
        // Reuses the layout of another dialog and replaces its title with the token-invalid
        // message.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_view_apply_comment_success, null);
        TextView title = contentView.findViewById(R.id.title);
        title.setText(R.string.token_invalid_tip);
        contentView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler reads the static field at click time, so it dismisses the dialog
                // most recently built here.
                dialog.dismiss();
                // LoginActivity is started from the given context before finishAll runs on the
                // tracked activities.
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                ActivityController.finishAll();
            }
        });
        dialog = new ApplicationDialog.Builder(context)
                .setContentView(contentView)
                .setWidthAndHeight((int) context.getResources().getDimension(R.dimen.d_400dp)
                        , WindowManager.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
