/*
 * Holds two process-wide Typeface objects, medium sans-serif and default bold, created once behind
 * a lazily built singleton.
 */
package com.lordalor.artbook.student.utils;

import android.graphics.Typeface;

/**
 * Font* 控件共用的字体：1 为中粗（sans-serif-medium），2 为粗体。
 * 应用未附带字体文件，使用系统自带字体。
 */
public class TypefaceUtils {
    /**
     * Volatile, so the double-checked locking in getInstance never lets another thread see a
     * half-built instance.
     */
    private static volatile TypefaceUtils instance;

    private final Typeface typeface1;
    private final Typeface typeface2;

    private TypefaceUtils() {
        // The family name chooses the medium-weight system sans-serif, with NORMAL style.
        typeface1 = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        typeface2 = Typeface.DEFAULT_BOLD;
    }

    public static TypefaceUtils getInstance() {
        if (instance == null) {
            synchronized (TypefaceUtils.class) {
                if (instance == null) {
                    instance = new TypefaceUtils();
                }
            }
        }
        return instance;
    }

    public Typeface getTypeface1() {
        return typeface1;
    }

    public Typeface getTypeface2() {
        return typeface2;
    }
}
