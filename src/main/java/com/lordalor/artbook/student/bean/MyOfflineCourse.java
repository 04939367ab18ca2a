/*
 * Holds one purchased offline course order with read-only getters: the course, organiser, venue,
 * dates, price, bill id, payment date and status. It is Serializable, so one order can be written
 * out and restored whole.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;

/**
 * 已购线下课程
 */
public class MyOfflineCourse implements Serializable {

    private String name;
    private String image;
    private String organName;
    private String address;
    /**
     * startDate and endDate are kept as strings exactly as received, with no parsing.
     */
    private String startDate;
    private String endDate;
    private int cost;
    private String orderBillId;
    private String payDate;
    private int status;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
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

    public String getOrderBillId() {
        return orderBillId;
    }

    public String getPayDate() {
        return payDate;
    }

    public int getStatus() {
        return status;
    }
}
