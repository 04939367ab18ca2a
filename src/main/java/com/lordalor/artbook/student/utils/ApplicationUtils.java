/*
 * Reads this app's own package info for its version name and code, opens the app's store page
 * through a market: URI, and classifies the screen size.
 */
package com.lordalor.artbook.student.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;

/**
 * 应用信息：版本名、版本号、应用市场、是否平板
 */
public class ApplicationUtils {

    /**
     * Returns null if the app's own package cannot be found; the callers turn that into "" or 0.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 版本名，如 1.3.7
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号（versionCode），用于检查更新
     */
    @SuppressWarnings("deprecation")
    public static int getVersionNum(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Uses the deprecated int versionCode field, which is 0 when the package info is missing.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 打开应用市场中本应用的详情页
     */
    public static void goAppMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, "未找到应用市场");
        }
    }

    /**
     * 屏幕尺寸达到 large 即视为平板
     */
    public static boolean isPad(Context context) {
        // The mask keeps only the size bits, so both large and xlarge screens count as pads.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
