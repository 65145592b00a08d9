package com.braberio.buysome.entity.result;

/**
 * A goods category tab of one platform (commodity/cats).
 */
public class CommodityTypeResEntity {
    private String catId;
    private String catName;

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }
}
