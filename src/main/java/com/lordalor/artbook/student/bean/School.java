/*
 * Holds one school name as received.
 */
package com.lordalor.artbook.student.bean;

/**
 * 学校
 */
public class School {

    private String name;

    public String getName() {
        return name;
    }
}
