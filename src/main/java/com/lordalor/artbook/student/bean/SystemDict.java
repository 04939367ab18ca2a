/*
 * Holds one system dictionary entry: an id, name, remark and an orderNum for sorting.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;

/**
 * 系统字典项
 */
public class SystemDict implements Serializable {

    private int id;
    private String name;
    private String remark;
    private int orderNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getOrderNum() {
        return orderNum;
    }
}
