/*
 * Holds one purchased product order: the product, its price and costType code, pay and refund
 * status, delivery dates, receiver details and the courier. It is Serializable, so one order can
 * be written out and restored whole. Unlike the other order beans, it has setters for payStatus,
 * refundStatus, receiveDate and refundDate, so a list entry can be updated in place after an
 * action instead of reloading the list.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;

/**
 * 已购商品订单
 */
public class MyGood implements Serializable {

    private int id;
    private String name;
    private String image;
    private int cost;
    /**
     * costType is an int code next to cost; this class gives its values no meaning.
     */
    private int costType;
    private String orderBillId;
    /**
     * payStatus and refundStatus are separate int codes, so one order carries both states at once.
     */
    private int payStatus;
    private int refundStatus;
    private String payDate;
    private String sendDate;
    private String receiveDate;
    private String refundDate;
    /**
     * receiveName, receivePhone and receiveAddress hold the receiver as flat strings, not an
     * Address object.
     */
    private String receiveName;
    private String receivePhone;
    private String receiveAddress;
    private String expressCompany;
    private String expressNumber;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getCost() {
        return cost;
    }

    public int getCostType() {
        return costType;
    }

    public String getOrderBillId() {
        return orderBillId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getSendDate() {
        return sendDate;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getRefundDate() {
        return refundDate;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNumber() {
        return expressNumber;
    }
}
