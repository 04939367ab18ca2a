/*
 * Formats money amounts as two-decimal strings and puts plain text on the system clipboard.
 */
package com.lordalor.artbook.student.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 金额（元）保留两位小数，如 19.9 → "19.90"
     */
    public static String moneyFormat(float money) {
        // Float.toString gives the float's short decimal form, so 0.1f becomes "0.1" and not its
        // long binary expansion. Rounding is half-up, so 2.345 gives "2.35".
        return new BigDecimal(Float.toString(money)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 复制到剪贴板（提示由调用方显示）
     */
    public static void copy(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService can return null, in which case the copy is skipped with no error.
        if (manager == null) {
            return;
        }
        manager.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
