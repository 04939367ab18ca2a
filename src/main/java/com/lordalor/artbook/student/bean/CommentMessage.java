/*
 * Plain mutable holder for one teacher review message about a student work, with a getter and
 * setter per field and no other logic. It groups teacher data (id, display name, avatar), work
 * data (id, name, image, info), review content as text, image, sound and video strings with a
 * score, and lesson, message status and review ids. Nothing is validated: int fields read as 0 and
 * object fields as null until set. Unlike CourseChapter and OpusComment it does not implement
 * Serializable.
 */
package com.lordalor.artbook.student.bean;

public class CommentMessage {
    private int id;
    private String teacherDisplayName;
    private String teacherAvatar;
    private String workName;
    private String reviewText;
    private String reviewImage;
    private String reviewSound;
    private String reviewVideo;
    /**
     * The date stays an unparsed String, and nothing here checks its format.
     */
    private String createDate;
    private String workImage;
    private String workInfo;
    /**
     * Any int is accepted, with no bounds check on set.
     */
    private int reviewScore;
    private int lessonId;
    /**
     * Despite the Id suffix this holds a DictType object, not a number, so it is null until set
     * while the int ids default to 0.
     */
    private DictType dictId;
    private int teacherId;
    /**
     * A raw int status with no range enforced; an unset message reads as 0.
     */
    private int messageStatus;
    private int workId;
    /**
     * Kept apart from id, so the message's own id and the review it points to can differ.
     */
    private int workReviewId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTeacherDisplayName() {
        return teacherDisplayName;
    }

    public void setTeacherDisplayName(String teacherDisplayName) {
        this.teacherDisplayName = teacherDisplayName;
    }

    public int getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(int reviewScore) {
        this.reviewScore = reviewScore;
    }

    public String getReviewVideo() {
        return reviewVideo;
    }

    public void setReviewVideo(String reviewVideo) {
        this.reviewVideo = reviewVideo;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public DictType getDictId() {
        return dictId;
    }

    public void setDictId(DictType dictId) {
        this.dictId = dictId;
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

    public String getReviewSound() {
        return reviewSound;
    }

    public void setReviewSound(String reviewSound) {
        this.reviewSound = reviewSound;
    }

    public String getReviewImage() {
        return reviewImage;
    }

    public void setReviewImage(String reviewImage) {
        this.reviewImage = reviewImage;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getReviewText() {
        return reviewText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getWorkReviewId() {
        return workReviewId;
    }

    public void setWorkReviewId(int workReviewId) {
        this.workReviewId = workReviewId;
    }
}
