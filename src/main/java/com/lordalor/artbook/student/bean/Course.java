/*
 * Holds one course as received, with read-only getters for every field. It is Serializable, so the
 * whole course can be written out and restored as one value; lessonType is a nested DictType.
 */
package com.lordalor.artbook.student.bean;

import java.io.Serializable;

/**
 * 课程
 */
public class Course implements Serializable {

    private int id;
    private String name;
    private String image;
    private String info;
    private int type;
    /**
     * lessonType is a DictType pair, so its label is getItemText and its code getItemValue.
     */
    private DictType lessonType;
    private int payMode;
    /**
     * isBuy is an int flag, not a boolean.
     */
    private int isBuy;
    private int cost;
    /**
     * productId through productStock describe a product attached to the course: its id, name,
     * price and stock count.
     */
    private int productId;
    private String productName;
    private int productCost;
    private int productStock;
    /**
     * linkLessonId is a plain int that refers to another lesson by id.
     */
    private int linkLessonId;
    private int studyMode;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getInfo() {
        return info;
    }

    public int getType() {
        return type;
    }

    public DictType getLessonType() {
        return lessonType;
    }

    public int getPayMode() {
        return payMode;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public int getCost() {
        return cost;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getProductCost() {
        return productCost;
    }

    public int getProductStock() {
        return productStock;
    }

    public int getLinkLessonId() {
        return linkLessonId;
    }

    public int getStudyMode() {
        return studyMode;
    }
}
