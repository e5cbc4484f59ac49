/*
 * Holds a price range as two String bounds, price_min and price_max, plus a price_name label;
 * nothing parses the bounds or checks that the minimum does not exceed the maximum.
 */
package com.velsabex.qichetong.model;

public class PriceMap {

    private String price_max;
    private String price_min;
    private String price_name;

    public String getPrice_max() {
        return price_max;
    }

    public void setPrice_max(String price_max) {
        this.price_max = price_max;
    }

    public String getPrice_min() {
        return price_min;
    }

    public void setPrice_min(String price_min) {
        this.price_min = price_min;
    }

    public void setPrice_name(String price_name) {
        this.price_name = price_name;
    }
}
