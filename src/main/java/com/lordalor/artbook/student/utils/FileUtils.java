/*
 * Saves a bitmap as a JPEG file, names files by a timestamp, and squeezes a bitmap into JPEG bytes
 * under a size limit by lowering quality and then halving its dimensions.
 */
package com.lordalor.artbook.student.utils;

import android.graphics.Bitmap;

import com.lordalor.artbook.student.constant.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件工具：保存图片、生成文件名、压缩分享缩略图
 */
public class FileUtils {

    /**
     * 图片保存目录（外部存储下的应用目录）
     */
    public static String getDownloadFolder() {
        return Constant.FILE_APPLICATION;
    }

    /**
     * 以当前时间生成不重复的文件名（不含扩展名），如 20240101123045123
     */
    public static String getFileName() {
        // Names have millisecond resolution, so two calls within the same millisecond give the
        // same name.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    /**
     * 将图片以 JPEG 保存到 folder/fileName，返回文件绝对路径；保存失败返回 null
     */
    public static String saveBitmap2Sdcard(Bitmap bitmap, String folder, String fileName) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(folder);
        // Missing folders are created; if that fails, null is returned.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName);
        // try-with-resources closes the stream; an existing file with the same name is
        // overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100; the result of compress is not checked.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * 压缩为不超过 maxKb 的 JPEG 数据（微信分享缩略图限制 32KB）：先逐步降低质量，仍超出则缩小尺寸
     */
    public static byte[] bitmapCompress(Bitmap bitmap, int maxKb) {
        // Multiplying by a long keeps a large maxKb from overflowing int.
        long maxBytes = maxKb * 1024L;
        Bitmap current = bitmap;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (true) {
            // Tries quality 90, 70, 50, 30 and 10 and stops at the first that fits; if none fits,
            // out holds the quality-10 result.
            for (int quality = 90; quality >= 10; quality -= 20) {
                out.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
                if (out.size() <= maxBytes) {
                    break;
                }
            }
            // Ends when the data fits or either side is down to 1px, so the result can still
            // exceed maxKb.
            if (out.size() <= maxBytes || current.getWidth() <= 1 || current.getHeight() <= 1) {
                break;
            }
            // Halving each side leaves about a quarter of the pixels, and the quality loop then
            // runs again on the smaller image.
            Bitmap scaled = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() / 2),
                    Math.max(1, current.getHeight() / 2), true);
            // 只回收本方法生成的中间图，传入的图片由调用方管理
            if (current != bitmap) {
                current.recycle();
            }
            current = scaled;
        }
        // The last scaled copy is no longer needed once its bytes are in out.
        if (current != bitmap) {
            current.recycle();
        }
        return out.toByteArray();
    }
}
