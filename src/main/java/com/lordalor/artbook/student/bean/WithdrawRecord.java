/*
 * Holds one withdrawal record: the Alipay name and account, the amount, the date, a state code and
 * the refusal reason.
 */
package com.lordalor.artbook.student.bean;

/**
 * 提现记录
 */
public class WithdrawRecord {

    private String aliName;
    private String aliAccount;
    private int money;
    private String createDate;
    /**
     * state is a raw int code; refuseReason goes with the refused state.
     */
    private int state;
    private String refuseReason;

    public String getAliName() {
        return aliName;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public int getMoney() {
        return money;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getState() {
        return state;
    }

    public String getRefuseReason() {
        return refuseReason;
    }
}
