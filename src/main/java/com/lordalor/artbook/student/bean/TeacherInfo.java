/*
 * Holds a teacher's profile page: personal details, the organisation, review count and DictType
 * categories, certificates, and a list of works. All fields are read-only.
 */
package com.lordalor.artbook.student.bean;

import java.util.List;

/**
 * 老师主页资料
 */
public class TeacherInfo {

    private String avatar;
    private String displayName;
    /**
     * sex is a primitive int here, unlike Userinfo's Integer, so a missing value reads as 0 and
     * cannot be told apart from an actual 0.
     */
    private int sex;
    private String birthday;
    private int teachYear;
    private DictType educationType;
    private String description;
    private String organName;
    private String organAddress;
    private int reviewCount;
    /**
     * reviewDicts lists DictType pairs; each gives a label by getItemText and a code by
     * getItemValue.
     */
    private List<DictType> reviewDicts;
    private List<HonorCert> honorCertList;
    private String workDescription;
    /**
     * workList items are parsed Opus objects, so every one has itemType 0.
     */
    private List<Opus> workList;

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getTeachYear() {
        return teachYear;
    }

    public DictType getEducationType() {
        return educationType;
    }

    public String getDescription() {
        return description;
    }

    public String getOrganName() {
        return organName;
    }

    public String getOrganAddress() {
        return organAddress;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public List<DictType> getReviewDicts() {
        return reviewDicts;
    }

    public List<HonorCert> getHonorCertList() {
        return honorCertList;
    }

    public String getWorkDescription() {
        return workDescription;
    }

    public List<Opus> getWorkList() {
        return workList;
    }
}
