/*
 * Holds a display name and its range as two strings; the range is raw text, so splitting it into
 * bounds is left to the caller.
 */
package com.velsabex.qichetong.model;

public class PriceRangeBean {

    private String priceRangeName;//    价格区间名称
    private String priceRange;//    区间范围

    public String getPriceRangeName() {
        return priceRangeName;
    }

    public void setPriceRangeName(String priceRangeName) {
        this.priceRangeName = priceRangeName;
    }

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }


}
