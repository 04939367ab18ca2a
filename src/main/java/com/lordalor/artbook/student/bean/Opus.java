/*
 * Holds one artwork row for a multi-type list: getItemType tells the adapter which layout to use,
 * as the class comment lists. Other fields are read-only values from the response, except checked,
 * which is a local selection flag.
 */
package com.lordalor.artbook.student.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 我的作品。itemType 0 为作品，1 为列表头（发布入口），接口返回的数据都是 0
 */
public class Opus implements MultiItemEntity {

    private int id;
    private String workName;
    private String workImage;
    private String workInfo;
    private String createDate;
    private int likeCount;
    private int isLike;
    private int reviewScore;
    /**
     * 本地选中状态
     */
    private boolean checked;
    /**
     * Gson skips transient fields, so parsed items always keep itemType 0 and only Opus(int) gives
     * another type.
     */
    private transient int itemType;

    /**
     * Leaves itemType at 0, the work item type.
     */
    public Opus() {
    }

    public Opus(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getId() {
        return id;
    }

    public String getWorkName() {
        return workName;
    }

    public String getWorkImage() {
        return workImage;
    }

    public String getWorkInfo() {
        return workInfo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getReviewScore() {
        return reviewScore;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
