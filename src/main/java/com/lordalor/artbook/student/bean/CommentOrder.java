/*
 * Holds one review order as received: the teacher's id, avatar and name, a DictType category,
 * price fields, and payment and refund details. It is Serializable, so the whole order can be
 * written out and restored as one value, and every field is read-only through a getter.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;

/**
 * 点评订单
 */
public class CommentOrder implements Serializable {

    private int teacherId;
    private String avatar;
    private String displayName;
    /**
     * dictId holds a nested DictType object with text and value, not a numeric id.
     */
    private DictType dictId;
    private int menuType;
    private int free;
    private int cost;
    private int total;
    private String orderBillId;
    private String payDate;
    /**
     * status is a raw int code; refundDate and refundReason are strings that sit alongside it.
     */
    private int status;
    private String refundDate;
    private String refundReason;

    public int getTeacherId() {
        return teacherId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public DictType getDictId() {
        return dictId;
    }

    public int getMenuType() {
        return menuType;
    }

    public int getFree() {
        return free;
    }

    public int getCost() {
        return cost;
    }

    public int getTotal() {
        return total;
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
