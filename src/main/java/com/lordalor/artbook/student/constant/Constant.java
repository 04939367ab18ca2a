/*
 * Holds app-wide constants: a debug flag, a date pattern, and storage paths built once at class
 * load from the external storage root.
 */
package com.lordalor.artbook.student.constant;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    public static final boolean DEBUG = true;
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String FILE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String FILE_APPLICATION = FILE_ROOT + "/艺书宝/";
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String SERVICE_PHONE = "000-00000000";

    /**
     * Unlike every other member, this list is mutable static state shared across the whole
     * process.
     */
    public static List<String> frameList = new ArrayList<>();
}
