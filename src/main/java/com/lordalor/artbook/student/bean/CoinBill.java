/*
 * Holds one coin transaction: its order type, the amount, a costType code and the creation date as
 * text.
 */
package com.lordalor.artbook.student.bean;

/**
 * 金币/银币账单
 */
public class CoinBill {

    private int orderType;
    private int cost;
    private int costType;
    private String createDate;

    public int getOrderType() {
        return orderType;
    }

    public int getCost() {
        return cost;
    }

    public int getCostType() {
        return costType;
    }

    public String getCreateDate() {
        return createDate;
    }
}
