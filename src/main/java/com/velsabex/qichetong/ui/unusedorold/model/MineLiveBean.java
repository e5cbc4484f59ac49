/*
 * Holds eight string fields for one record, each with a plain getter and setter and no checks or
 * conversion.
 */
package com.velsabex.qichetong.ui.unusedorold.model;

public class MineLiveBean {

    /**
     * Every field is a String, number and cnt included, so a caller doing arithmetic must parse
     * them first, and an unset field reads back as null.
     */
    private String name;
    private String card_no;
    private String buy_type;
    private String number;
    private String cnt;
    private String delivered;
    private String type;
    private String erpkey;

    /**
     * Setters overwrite without validation, so a null or empty string is stored just as given.
     */
    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getDelivered() {
        return delivered;
    }

    public void setDelivered(String delivered) {
        this.delivered = delivered;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Getters return the stored reference; String is immutable, so a caller cannot change the bean
     * through it.
     */
    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
