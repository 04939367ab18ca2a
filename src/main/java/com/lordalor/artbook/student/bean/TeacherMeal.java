/*
 * Holds one review package: its id, menuType, cost in fen and count; for example, cost 990 is 9.90
 * yuan.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;

/**
 * 点评套餐 (价格单位为分)
 */
public class TeacherMeal implements Serializable {

    private int id;
    private int menuType;
    private int cost;
    private int count;

    public int getId() {
        return id;
    }

    public int getMenuType() {
        return menuType;
    }

    public int getCost() {
        return cost;
    }

    public int getCount() {
        return count;
    }
}
