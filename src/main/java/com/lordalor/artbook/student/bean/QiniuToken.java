/*
 * Wraps the single Qiniu upload token string taken from the response.
 */
package com.lordalor.artbook.student.bean;

/**
 * 七牛上传凭证
 */
public class QiniuToken {

    private String token;

    public String getToken() {
        return token;
    }
}
