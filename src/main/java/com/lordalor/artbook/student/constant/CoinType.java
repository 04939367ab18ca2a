/*
 * Maps the two coin kinds to int codes: 1 for gold, 2 for silver.
 */
package com.lordalor.artbook.student.constant;

/**
 * 金币
 */
public enum CoinType {
    GOLD(1),//金币
    SILVER(2);//银币

    private int value;

    CoinType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
}
