/*
 * Shows short toasts, ignoring a null context or message.
 */
package com.lordalor.artbook.student.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        // The application context keeps a toast from holding on to an activity that is finishing.
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
