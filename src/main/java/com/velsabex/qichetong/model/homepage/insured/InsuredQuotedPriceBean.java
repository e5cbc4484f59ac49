/*
 * Holds one quoted price entry: an id, a title, content text, a numeric price and a boolean flag.
 * Each has a getter and a setter, and none is checked.
 */
package com.velsabex.qichetong.model.homepage.insured;

public class InsuredQuotedPriceBean {

    private String content;
    private String id;
    /**
     * price is a double, so an unset entry reads 0.0. Adding several prices together can also pick
     * up floating-point rounding.
     */
    private double price;
    private String title;
    /**
     * Read through isType and false until set.
     */
    private boolean type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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
