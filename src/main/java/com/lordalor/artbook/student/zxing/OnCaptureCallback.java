package com.lordalor.artbook.student.zxing;

/**
 * 扫码结果回调
 */
public interface OnCaptureCallback {

    /**
     * @param result the decoded text
     * @return true when the page has handled the result itself
     */
    boolean onResultCallback(String result);
}
