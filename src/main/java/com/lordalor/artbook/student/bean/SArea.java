/*
 * Leaf level of the province, city and district tree; the setter allows a name to be set locally.
 */
package com.lordalor.artbook.student.bean;

/**
 * 区/县
 */
public class SArea {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
