/*
 * Holds one entry as eight String properties and two ints, cardType and selectStatus, and
 * implements Serializable; every field is a String or a primitive, so the whole bean can go
 * through Java object serialization. The ints start at 0 and the Strings at null when not set.
 */
package com.velsabex.qichetong.model.homepage.wuganoil;

import java.io.Serializable;

public class MyOilCardListBean implements Serializable {

    private int cardType;
    private String date;
    private String id;
    private String idCard;
    /**
     * millage is text, so numeric comparison or summing needs parsing, and Integer.parseInt or
     * Double.parseDouble throws on null or non-numeric text.
     */
    private String millage;
    private String mobile;
    private String name;
    private String number;
    /**
     * selectStatus is an int rather than a boolean, so it can carry more than two states, and this
     * class does not restrict its range.
     */
    private int selectStatus;
    private String title;

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMillage() {
        return millage;
    }

    public void setMillage(String millage) {
        this.millage = millage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
