/*
 * A text/value pair from a server dictionary; both sides are strings, and Course, Teacher, Good
 * and other beans nest it.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;

/**
 * 字典值 {itemText, itemValue}
 */
public class DictType implements Serializable {

    private String itemText;
    private String itemValue;

    public String getItemText() {
        return itemText;
    }

    public String getItemValue() {
        return itemValue;
    }
}
