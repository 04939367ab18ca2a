/*
 * Reads a QR code or barcode from an image file or from any luminance source. A file is decoded to
 * a bitmap in two passes, the bitmap's pixels become an RGB luminance source, and decode tries two
 * binarizers in turn.
 */
package com.lordalor.artbook.student.zxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码 / 条码识别（zxing core）
 */
public class CodeUtils {

    /**
     * Images are read at most about this many pixels on their longer side.
     */
    private static final int MAX_SIDE = 1200;

    /**
     * 识别图片文件中的二维码 / 条码；文件无法读取或其中没有码时返回 null
     */
    public static String parseCode(String bitmapPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the image's dimensions, which set the sample size for the real
        // decode.
        decode(bitmapPath, options);
        // Example: 4000×3000 gives 4000 / 1200 = 3, which BitmapFactory rounds down to 2, so the
        // bitmap is 2000×1500. A file that cannot be read leaves no positive size, so the quotient
        // is 0 and max keeps 1; the second pass then returns null.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_SIDE);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(bitmapPath, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        // Any IOException, such as a missing file, becomes null.
        try (InputStream in = new BufferedInputStream(new FileInputStream(path))) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Decodes one image (a picked picture or a camera frame); null when it holds no code.
     */
    public static String decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy; these hints apply to both attempts below, because
        // decodeWithState reuses the hints already set.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // The global binarizer copes better with evenly lit, low-contrast pictures.
            try {
                return reader.decodeWithState(new BinaryBitmap(new GlobalHistogramBinarizer(source))).getText();
            } catch (ReaderException e2) {
                return null;
            }
        } finally {
            // reset clears the reader's state whether an attempt succeeded or both failed.
            reader.reset();
        }
    }
}
