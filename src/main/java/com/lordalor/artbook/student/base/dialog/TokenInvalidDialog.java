/*
 * Shows a single static prompt for an expired login; its confirm button closes the prompt, opens
 * LoginActivity and finishes the activities tracked by ActivityController.
 */
package com.lordalor.artbook.student.base.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lordalor.artbook.student.R;
import com.lordalor.artbook.student.databinding.TokenInvalidDialogViewBinding;
import com.lordalor.artbook.student.ui.activity.LoginActivity;
import com.lordalor.artbook.student.ui.widget.dialog.ApplicationDialog;
import com.lordalor.artbook.student.utils.ActivityController;

public class TokenInvalidDialog {
    private static ApplicationDialog dialog;

    public static void build(Context context) {
        // Repeated token failures while the prompt is visible add no second dialog.
        if (dialog == null || !dialog.isShowing()) {
            TokenInvalidDialogViewBinding binding = TokenInvalidDialogViewBinding.inflate(LayoutInflater.from(context));
            binding.title.setText(R.string.token_invalid_tip);
            binding.confirm.setOnClickListener(v -> {
                // The lambda reads the static field at click time, when it holds the dialog
                // assigned just below.
                dialog.dismiss();
                // The login screen is launched before finishAll runs, while the context still
                // belongs to a running screen.
                context.startActivity(new Intent(context, LoginActivity.class));
                ActivityController.finishAll();
            });
            dialog = new ApplicationDialog.Builder(context)
                    .setContentView(binding.getRoot())
                    .setWidthAndHeight((int) context.getResources().getDimension(R.dimen.d_400dp), ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelAble(false)
                    .show();
        }
    }
}
