/*
 * Maps each banner placement to the fixed int code returned by value(), from 1 to 4.
 */
package com.lordalor.artbook.student.constant;

/**
 * 广告位置
 */
public enum BannerLocation {
    WELCOME(1),//欢迎
    GUIDE(2),//引导
    TEACHER(3),//教师
    STUDENT(4);//学生

    private int value;

    BannerLocation(int value) {
        this.value = value;
    }


    public int value() {
        return this.value;
    }
}
