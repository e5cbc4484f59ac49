/*
 * Plain holder for one entry with a head, a name and a price, all strings, set and read only
 * through its getters and setters.
 */
package com.velsabex.qichetong.model.marketing;

public class BargainJiLuBean {

    private String head;
    private String name;
    /**
     * Kept as text, so a caller that needs a number must parse it; it stays null until setPrice is
     * called.
     */
    private String price;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
