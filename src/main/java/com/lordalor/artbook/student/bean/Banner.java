/*
 * Holds one carousel item; type chooses how linkUrl is opened, as listed above, and setType lets a
 * caller change it locally.
 */
package com.lordalor.artbook.student.bean;

/**
 * 首页轮播图 (type: 2 课程, 3 网页, 4 商品, 其他 图片预览)
 */
public class Banner {

    private int type;
    private String linkUrl;
    private String imageUrl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
