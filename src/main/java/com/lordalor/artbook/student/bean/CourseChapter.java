/*
 * Serializable mutable holder for one chapter of a course, with a getter and setter per field and
 * no other logic. It carries the chapter's resource URL, name, order number, video time and pause
 * data, and the student's study, read, purchase and work-upload states as ints. It also holds the
 * review text, score and review id, and a product id with a float cost.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and previously serialized instances then fail to deserialize.
 */
public class CourseChapter implements Serializable {
    private String resUrl;
    private String reviewText;
    private String chapterName;
    /**
     * Held as one String; this class neither parses it nor links it to CourseNode.
     */
    private String pauseNode;
    private String info;
    private int lessonChapterId;
    private int chapterOrderNum;
    private int studyStatus;
    private int reviewScore;
    private int videoTime;
    private int workReviewId;
    private int productId;
    private int upWorkStatus;
    /**
     * isRead and isBuy are int flags rather than booleans; any int is accepted and an unset
     * chapter reads as 0.
     */
    private int isRead;
    private int isBuy;
    /**
     * Stored as float, so an amount such as 9.9 is held as the nearest binary float value, not
     * exactly.
     */
    private float cost;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getUpWorkStatus() {
        return upWorkStatus;
    }

    public void setUpWorkStatus(int upWorkStatus) {
        this.upWorkStatus = upWorkStatus;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getWorkReviewId() {
        return workReviewId;
    }

    public void setWorkReviewId(int workReviewId) {
        this.workReviewId = workReviewId;
    }

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public int getLessonChapterId() {
        return lessonChapterId;
    }

    public void setLessonChapterId(int lessonChapterId) {
        this.lessonChapterId = lessonChapterId;
    }

    public int getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(int reviewScore) {
        this.reviewScore = reviewScore;
    }

    public String getPauseNode() {
        return pauseNode;
    }

    public void setPauseNode(String pauseNode) {
        this.pauseNode = pauseNode;
    }

    public int getChapterOrderNum() {
        return chapterOrderNum;
    }

    public void setChapterOrderNum(int chapterOrderNum) {
        this.chapterOrderNum = chapterOrderNum;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public String getReviewText() {
        return reviewText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }
}
