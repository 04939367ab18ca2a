/*
 * Holds one reviewing teacher as listed: the avatar, name, years teaching, DictType education, a
 * read flag and a price menu. It is Serializable, so one object can be written out and restored
 * whole.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;

/**
 * 点评老师，reviewMenu 为点评价格
 */
public class Teacher implements Serializable {

    private int id;
    private String avatar;
    private String displayName;
    private int teachYear;
    private DictType educationType;
    /**
     * isRead is an int flag, not a boolean.
     */
    private int isRead;
    /**
     * reviewMenu is a TeacherMeal, with its cost in fen.
     */
    private TeacherMeal reviewMenu;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getTeachYear() {
        return teachYear;
    }

    public DictType getEducationType() {
        return educationType;
    }

    public int getIsRead() {
        return isRead;
    }

    public TeacherMeal getReviewMenu() {
        return reviewMenu;
    }
}
