/*
 * Holds one offline course as listed: the organiser, venue, start and end dates, price, number
 * joined, lesson count and whether it was bought.
 */
package com.lordalor.artbook.student.bean;

/**
 * 线下课程
 */
public class OfflineCourse {

    private int id;
    private String name;
    private String image;
    private String description;
    private String organName;
    private String address;
    private String startDate;
    private String endDate;
    private int cost;
    private int joinSize;
    private int lessonSize;
    /**
     * isBuy is an int flag, not a boolean.
     */
    private int isBuy;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getOrganName() {
        return organName;
    }

    public String getAddress() {
        return address;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getCost() {
        return cost;
    }

    public int getJoinSize() {
        return joinSize;
    }

    public int getLessonSize() {
        return lessonSize;
    }

    public int getIsBuy() {
        return isBuy;
    }

    /**
     * setIsBuy lets a caller mark the course as bought locally without refetching it.
     */
    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }
}
