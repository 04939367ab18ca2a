/*
 * Carries update information (version number, force flag, description, download link) as read-only
 * values filled from a response.
 */
package com.lordalor.artbook.student.bean;

/**
 * 版本信息
 */
public class AppVersion {

    private int versionCode;
    /**
     * isForce is an int flag, not a boolean.
     */
    private int isForce;
    private String versionDesc;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
