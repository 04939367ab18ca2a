/*
 * Stores one LitePal table row per user and course with the saved chapter position. userId and
 * courseId are only written, through their setters, and rows are found by querying those columns;
 * position is both read and written.
 */
package com.lordalor.artbook.student.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 本地学习记录（LitePal）：每个用户每门课程最后播放到的章节位置
 */
public class StudyRecord extends LitePalSupport {

    /**
     * id is the LitePal row id, assigned when the row is saved.
     */
    private long id;
    private int userId;
    private String courseId;
    private int position;

    public long getId() {
        return id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
