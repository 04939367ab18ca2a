/*
 * Holds one shop product as received, with read-only getters, including price, costType code,
 * stock, sales and a DictType category.
 */
package com.lordalor.artbook.student.bean;

/**
 * 商品，image 为逗号分隔的图片列表
 */
public class Good {

    private int id;
    private String name;
    /**
     * A caller splits image on "," to get each picture URL; a value with no comma yields a
     * one-element list.
     */
    private String image;
    private String info;
    private int cost;
    private int costType;
    private int stock;
    private int sales;
    private DictType productType;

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

    public int getCost() {
        return cost;
    }

    public int getCostType() {
        return costType;
    }

    public int getStock() {
        return stock;
    }

    public int getSales() {
        return sales;
    }

    public DictType getProductType() {
        return productType;
    }
}
