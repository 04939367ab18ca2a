/*
 * Middle level of the region tree: a city name with its list of SArea districts.
 */
package com.lordalor.artbook.student.bean;

import java.util.List;

/**
 * 城市
 */
public class SCity {

    private String name;
    private List<SArea> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SArea> getList() {
        return list;
    }
}
