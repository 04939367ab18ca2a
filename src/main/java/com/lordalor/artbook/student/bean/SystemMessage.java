/*
 * Holds one notice or like message: the title, content, date, sender and the liked work as a
 * nested Opus.
 */
package com.lordalor.artbook.student.bean;

/**
 * 系统通知 / 点赞消息，work 为被点赞的作品
 */
public class SystemMessage {

    private int id;
    private String title;
    private String content;
    private String createDate;
    /**
     * setMessageStatus lets a caller change a list entry's status locally without refetching it.
     */
    private int messageStatus;
    private String userName;
    private String userAvatar;
    /**
     * work is parsed as Opus, so its itemType stays 0.
     */
    private Opus work;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public Opus getWork() {
        return work;
    }
}
