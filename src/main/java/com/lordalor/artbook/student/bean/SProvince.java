/*
 * Top level of the region tree: a province name with its list of SCity cities.
 */
package com.lordalor.artbook.student.bean;

import java.util.List;

/**
 * 省份
 */
public class SProvince {

    private String name;
    private List<SCity> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SCity> getList() {
        return list;
    }
}
