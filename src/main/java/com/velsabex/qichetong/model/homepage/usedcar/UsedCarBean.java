/*
 * Holds one entry as fifteen String properties and a boolean paixuType, each with a plain getter
 * and setter and no validation or conversion. Every String starts as null and paixuType starts as
 * false, so an instance built without calling its setter reads as false.
 */
package com.velsabex.qichetong.model.homepage.usedcar;

public class UsedCarBean {

    private String blandId;
    private String carId;
    private String carTypeId;
    private String cheXiId;
    private String content;
    /**
     * date is text; comparing dates as strings only orders them correctly when every value uses
     * the same fixed-width format, with the year first and zero-padded parts.
     */
    private String date;
    private String dictKey;
    private String dingJin;
    /**
     * distance, price and dingJin are Strings, so sorting them as text gives the wrong numeric
     * order, for example "10" sorts before "9"; parse them to numbers first.
     */
    private String distance;
    private String imgUrl;
    private String keyName;
    private String keyValue;
    /**
     * letters is a plain String with no constraint on length or case; any grouping by it is done
     * outside this class.
     */
    private String letters;
    private String price;
    private String title;
    /**
     * paixuType is a single boolean, so it can hold only two states.
     */
    private boolean paixuType;

    public String getBlandId() {
        return blandId;
    }

    public void setBlandId(String blandId) {
        this.blandId = blandId;
    }

    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCheXiId() {
        return cheXiId;
    }

    public void setCheXiId(String cheXiId) {
        this.cheXiId = cheXiId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDictKey() {
        return dictKey;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public String getDingJin() {
        return dingJin;
    }

    public void setDingJin(String dingJin) {
        this.dingJin = dingJin;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isPaixuType() {
        return paixuType;
    }

    public void setPaixuType(boolean paixuType) {
        this.paixuType = paixuType;
    }
}
