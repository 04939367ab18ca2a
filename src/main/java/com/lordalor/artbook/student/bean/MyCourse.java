/*
 * Holds one purchased course order with read-only getters: the lesson id, name, image, type,
 * price, bill id and payment date. It is Serializable, so one object can be written out and
 * restored whole.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;

/**
 * 已购课程
 */
public class MyCourse implements Serializable {

    private int lessonId;
    private String name;
    private String image;
    private int type;
    private int cost;
    private String orderBillId;
    private String payDate;
    /**
     * status is a raw int code; refundDate and refundReason are strings that sit alongside it.
     */
    private int status;
    private String refundDate;
    private String refundReason;

    public int getLessonId() {
        return lessonId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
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

    public String getRefundDate() {
        return refundDate;
    }

    public String getRefundReason() {
        return refundReason;
    }
}
