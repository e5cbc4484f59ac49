/*
 * Holds one recall result: brand, producer, release time and two detail strings. All values are
 * kept as text with no parsing, so dates and details appear exactly as they were set.
 */
package com.velsabex.qichetong.model.homepage.recall;

public class RecallResultBean {

    private String brand;
    /**
     * The two detail fields are positional, and the class gives no meaning to either one beyond
     * its order.
     */
    private String detailParam1;
    private String detailParam2;
    private String producer;
    private String releaseTime;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDetailParam1() {
        return detailParam1;
    }

    public void setDetailParam1(String detailParam1) {
        this.detailParam1 = detailParam1;
    }

    public String getDetailParam2() {
        return detailParam2;
    }

    public void setDetailParam2(String detailParam2) {
        this.detailParam2 = detailParam2;
    }

    public String getProducer() {
        return producer;
    }

    public void setProducer(String producer) {
        this.producer = producer;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }
}
