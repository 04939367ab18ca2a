/*
 * Serializable mutable holder for one teacher review of a student work, with a getter and setter
 * per field and no other logic. Besides the review itself (text, image, sound, video, score, date)
 * it carries the work's name, image and info. It also holds a teacher profile: id, name, avatar,
 * sex, teaching years, and education as both a name and a SystemDict.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Any field change
 * alters it and makes older serialized instances unreadable.
 */
public class OpusComment implements Serializable {
    private int id;

    /**
     * The date stays an unparsed String; no format is checked here.
     */
    private String createDate;

    private int reviewScore;

    private String reviewVideo;

    private String reviewText;

    private String reviewSound;

    private String reviewImage;

    private String teacherAvatar;

    private String teacherDisplayName;

    /**
     * The education name and the SystemDict type are set independently, and nothing here keeps the
     * two consistent.
     */
    private String teacherEducationName;
    private SystemDict teacherEducationType;

    private int teacherId;

    /**
     * Sex and teaching years are raw ints with no range check; an unset value reads as 0.
     */
    private int teachSex;

    private int teachYear;

    private String workImage;

    private String workInfo;

    private String workName;

    public String getWorkImage() {
        return workImage;
    }

    public void setWorkImage(String workImage) {
        this.workImage = workImage;
    }

    public String getWorkInfo() {
        return workInfo;
    }

    public void setWorkInfo(String workInfo) {
        this.workInfo = workInfo;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getReviewImage() {
        return reviewImage;
    }

    public void setReviewImage(String reviewImage) {
        this.reviewImage = reviewImage;
    }

    public int getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(int reviewScore) {
        this.reviewScore = reviewScore;
    }

    public String getReviewSound() {
        return reviewSound;
    }

    public void setReviewSound(String reviewSound) {
        this.reviewSound = reviewSound;
    }

    public String getReviewText() {
        return reviewText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public String getReviewVideo() {
        return reviewVideo;
    }

    public void setReviewVideo(String reviewVideo) {
        this.reviewVideo = reviewVideo;
    }

    public int getTeachSex() {
        return teachSex;
    }

    public void setTeachSex(int teachSex) {
        this.teachSex = teachSex;
    }

    public int getTeachYear() {
        return teachYear;
    }

    public void setTeachYear(int teachYear) {
        this.teachYear = teachYear;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getTeacherDisplayName() {
        return teacherDisplayName;
    }

    public void setTeacherDisplayName(String teacherDisplayName) {
        this.teacherDisplayName = teacherDisplayName;
    }

    public SystemDict getTeacherEducationType() {
        return teacherEducationType;
    }

    public void setTeacherEducationType(SystemDict teacherEducationType) {
        this.teacherEducationType = teacherEducationType;
    }

    public String getTeacherEducationName() {
        return teacherEducationName;
    }

    public void setTeacherEducationName(String teacherEducationName) {
        this.teacherEducationName = teacherEducationName;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }
}
