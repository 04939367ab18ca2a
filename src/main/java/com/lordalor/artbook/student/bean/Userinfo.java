/*
 * Holds a user's profile and account values; LoginInfo extends it with a token. Money fields are
 * in fen. phone is the only setter, so the rest change only by reparsing.
 */
package com.lordalor.artbook.student.bean;

/**
 * 用户资料，金额单位为分
 */
public class Userinfo {

    private int id;
    private String displayName;
    private String avatar;
    private String phone;
    /**
     * 1 男，0 女；未填写时为 null
     */
    private Integer sex;
    private String birthday;
    private DictType gradeType;
    private String schoolName;
    /**
     * studyDay, likeCount and goodCount are primitive ints, so a missing field reads as 0.
     */
    private int studyDay;
    private int likeCount;
    private int goodCount;
    private int goldMoney;
    private int silverMoney;
    /**
     * balance and frozenBalance are in fen; for example, balance 1250 shows as 12.50 yuan.
     */
    private int balance;
    private int frozenBalance;
    /**
     * isFrozenOut and isSalesman are int flags, not booleans.
     */
    private int isFrozenOut;
    private int isSalesman;
    /**
     * pid is kept as a string, unlike the int id.
     */
    private String pid;
    private String receiveDate;

    public int getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * setPhone lets the local profile take a newly bound number without a reload.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public DictType getGradeType() {
        return gradeType;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getStudyDay() {
        return studyDay;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getGoodCount() {
        return goodCount;
    }

    public int getGoldMoney() {
        return goldMoney;
    }

    public int getSilverMoney() {
        return silverMoney;
    }

    public int getBalance() {
        return balance;
    }

    public int getFrozenBalance() {
        return frozenBalance;
    }

    public int getIsFrozenOut() {
        return isFrozenOut;
    }

    public int getIsSalesman() {
        return isSalesman;
    }

    public String getPid() {
        return pid;
    }

    public String getReceiveDate() {
        return receiveDate;
    }
}
