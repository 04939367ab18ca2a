/*
 * Opens the system dialer with a number already filled in. Nothing is dialed, and a device with no
 * dialer gets a toast instead of a crash.
 */
package com.lordalor.artbook.student.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 常用跳转
 */
public class IntentUtil {

    /**
     * 打开拨号界面并填入号码（不直接拨出，无需通话权限）
     */
    public static void goCall(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // A non-Activity context has no task to start into, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means no app handles ACTION_DIAL, as on some tablets.
            ToastUtils.showToast(context, "无法打开拨号界面");
        }
    }
}
