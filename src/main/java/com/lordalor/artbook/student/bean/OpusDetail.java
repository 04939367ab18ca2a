/*
 * Holds one artwork's full detail: the image, text, author, DictType grade and category, counters,
 * a nested Teacher and its list of OpusComment entries. It is Serializable, so one object can be
 * written out and restored whole.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 作品详情 / 学员作品
 */
public class OpusDetail implements Serializable {

    private int id;
    private String workImage;
    private String workInfo;
    private String avatar;
    private String displayName;
    private DictType gradeType;
    /**
     * dictId holds a nested DictType object, not a numeric id.
     */
    private DictType dictId;
    private int studyDay;
    private int goodCount;
    private int likeCount;
    private int isLike;
    /**
     * teacherVo is a full nested Teacher, including its price menu.
     */
    private Teacher teacherVo;
    /**
     * workReview is a list of OpusComment; it stays null when the response has no such field.
     */
    private List<OpusComment> workReview;

    public int getId() {
        return id;
    }

    public String getWorkImage() {
        return workImage;
    }

    public String getWorkInfo() {
        return workInfo;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public DictType getGradeType() {
        return gradeType;
    }

    public DictType getDictId() {
        return dictId;
    }

    public int getStudyDay() {
        return studyDay;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public Teacher getTeacherVo() {
        return teacherVo;
    }

    public List<OpusComment> getWorkReview() {
        return workReview;
    }
}
