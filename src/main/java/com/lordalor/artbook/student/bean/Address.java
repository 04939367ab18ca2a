/*
 * Holds one delivery address as received from the server, exposed only through getters; being
 * Serializable, the whole object can be written out and restored as one value.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class Address implements Serializable {

    /**
     * No setters exist, so every field is filled only by whatever deserialises this class.
     */
    private int id;
    private String realName;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String detail;
    /**
     * isDefault is an int flag, not a boolean, and this class gives its values no meaning.
     */
    private int isDefault;

    public int getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetail() {
        return detail;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
