/*
 * Holds one character entry with its chapter name and resource URL. It is Serializable, so one
 * entry can be written out and restored whole.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;

/**
 * 生字
 */
public class Word implements Serializable {

    private String chapterName;
    private String resUrl;

    public String getChapterName() {
        return chapterName;
    }

    public String getResUrl() {
        return resUrl;
    }
}
