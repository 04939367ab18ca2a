/*
 * Wraps an HTML fragment in one fixed page shell for WebView.loadData. The head sets UTF-8, a
 * device-width viewport the user cannot zoom, and base styles, and FOOT closes the body and the
 * page.
 */
package com.lordalor.artbook.student.utils;

/**
 * 为富文本片段加上页面头和样式，图片按屏幕宽度缩放，供 WebView.loadData 使用
 */
public class HtmlUtils {
    private static final String HEAD = "<html><head>"
            + "<meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">"
            + "<style>"
            + "body{margin:0;padding:8px;font-size:15px;line-height:1.6;color:#333333;word-wrap:break-word;}"
            + "img,video{max-width:100%;height:auto;display:block;}"
            + "p{margin:0;}"
            + "table{max-width:100%;}"
            + "</style></head><body>";
    private static final String FOOT = "</body></html>";

    public static String appendCss(String html) {
        // A null fragment gives an empty styled page, not the text "null".
        return HEAD + (html == null ? "" : html) + FOOT;
    }
}
