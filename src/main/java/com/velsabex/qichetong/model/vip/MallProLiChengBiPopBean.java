/*
 * Holds a title, content, a price with a separate priceText, and a boolean named type, all
 * settable without checks.
 */
package com.velsabex.qichetong.model.vip;

public class MallProLiChengBiPopBean {

    private String content;
    /**
     * price and priceText are independent Strings, so updating one does not update the other.
     */
    private String price;
    private String priceText;
    private String title;
    /**
     * A boolean named type, so it can hold only two states; it starts false.
     */
    private boolean type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
