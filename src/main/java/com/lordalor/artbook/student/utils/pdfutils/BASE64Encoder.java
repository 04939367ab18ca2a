/*
 * Encodes bytes as one line of Base64 through Android's Base64 with the NO_WRAP flag.
 */
package com.lordalor.artbook.student.utils.pdfutils;

import android.util.Base64;

/**
 * Base64 编码（标准字母表、带填充、不换行），用于把合同 PDF 地址传给 pdf.js 查看器
 */
public class BASE64Encoder {

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
