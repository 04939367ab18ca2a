/*
 * Holds one featured piece of student work as a plain mutable record. Each of the sixteen private
 * fields has a getter and setter with no checks, so any value is stored and returned unchanged,
 * including null for the String fields. The field names and types are its only contract with
 * whatever fills it.
 */
package com.lordalor.artbook.student.bean;

/**
 * 优秀作品
 */
public class BestOpus {

    /**
     * Primitive int fields read 0 until set, so a score of zero cannot be told apart from one
     * never filled in.
     */
    private int reviewScore;
    /**
     * isLike is an int rather than a boolean, so callers compare it against numbers; this class
     * places no limit on which values it holds.
     */
    private int isLike;
    private String displayName;
    /**
     * The lesson, dict, user, teacher, chapter and own ids link to other records only by number;
     * no object references are held.
     */
    private int lessonId;
    /**
     * likeCount and isLike are stored independently, so changing one through its setter leaves the
     * other as it was.
     */
    private int likeCount;
    private int dictId;
    private String avatar;
    private String workName;
    private String workImage;
    private int userId;
    private String workInfo;
    private int teacherId;
    private int lessonChapterId;
    private int id;
    private int status;
    /**
     * The date is kept as text with no parsing or format check, so any string a caller sets is
     * returned as is.
     */
    private String createDate;

    public int getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(int reviewScore) {
        this.reviewScore = reviewScore;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getDictId() {
        return dictId;
    }

    public void setDictId(int dictId) {
        this.dictId = dictId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkImage() {
        return workImage;
    }

    public void setWorkImage(String workImage) {
        this.workImage = workImage;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getWorkInfo() {
        return workInfo;
    }

    public void setWorkInfo(String workInfo) {
        this.workInfo = workInfo;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getLessonChapterId() {
        return lessonChapterId;
    }

    public void setLessonChapterId(int lessonChapterId) {
        this.lessonChapterId = lessonChapterId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
