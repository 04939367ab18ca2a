/*
 * Pairs a certificate's name with the URL of its image; TeacherInfo holds a list of these.
 */
package com.lordalor.artbook.student.bean;

/**
 * 荣誉证书
 */
public class HonorCert {

    private String name;
    private String certImage;

    public String getName() {
        return name;
    }

    public String getCertImage() {
        return certImage;
    }
}
