/*
 * Holds one team member with contact details, money totals in fen, a direct count and the parent
 * user as nested Userinfo.
 */
package com.lordalor.artbook.student.bean;

/**
 * 团队成员，金额单位为分
 */
public class TeamMember {

    private int id;
    private String avatar;
    private String displayName;
    private String phone;
    private int rechargeTotal;
    private int billBalance;
    private int directCount;
    /**
     * parentUser is a full nested Userinfo object, not an id.
     */
    private Userinfo parentUser;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhone() {
        return phone;
    }

    public int getRechargeTotal() {
        return rechargeTotal;
    }

    public int getBillBalance() {
        return billBalance;
    }

    public int getDirectCount() {
        return directCount;
    }

    public Userinfo getParentUser() {
        return parentUser;
    }
}
