/*
 * Exposes display metrics and converts dp values to pixels.
 */
package com.lordalor.artbook.student.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float dp2px(float dp) {
        // Uses the system resources' density, so no Context is needed.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
