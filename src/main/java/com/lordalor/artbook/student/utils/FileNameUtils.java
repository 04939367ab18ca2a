/*
 * Builds a file name for upload from the current time in milliseconds, eight random hex digits
 * from a UUID, and the source path's extension in lowercase.
 */
package com.lordalor.artbook.student.utils;

import java.util.UUID;

/**
 * 上传七牛时的文件名（key）：时间戳 + 随机串 + 原文件扩展名，避免不同用户的同名文件互相覆盖
 */
public class FileNameUtils {

    public static String getFileName(String filePath) {
        String extension = "";
        if (filePath != null) {
            int slash = filePath.lastIndexOf('/');
            int dot = filePath.lastIndexOf('.');
            // The dot must come after the last slash, so a dot in a folder name does not count:
            // "/a.b/c" gets no extension, while "/x/Photo.JPG" gets ".jpg".
            if (dot > slash) {
                extension = filePath.substring(dot).toLowerCase();
            }
        }
        return System.currentTimeMillis() + "_" + UUID.randomUUID().toString().replace("-", "").substring(0, 8) + extension;
    }
}
