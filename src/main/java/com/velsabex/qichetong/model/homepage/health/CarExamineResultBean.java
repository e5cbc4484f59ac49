/*
 * Carries the outcome of a car health examination: the car's identity and mileage, its prices, its
 * score and ranking, and a list of recommended goods. Because it implements Serializable, the
 * whole object, including goodsBeanList, can be written with Java serialization, which succeeds
 * only if the list and each GoodsBean in it are serializable too. Every member is a direct field
 * accessor.
 */
package com.velsabex.qichetong.model.homepage.health;

import com.velsabex.qichetong.model.homepage.mall.GoodsBean;

import java.io.Serializable;
import java.util.List;

public class CarExamineResultBean implements Serializable {

    /**
     * Mileage and date are strings; nothing here parses them or checks their format.
     */
    private String nowMileage; //行驶公里
    private String regeditDate; //购买日期
    private String carStatus; //状态
    /**
     * Sale and standard prices are doubles while memberCouponPrice is a string, so mixing them in
     * arithmetic needs a parse first.
     */
    private double salePrice; //销售价
    private String memberCouponPrice; //会员融合价格
    private double standardPrice; //标准评估价格
    private String number; //车牌号码
    /**
     * Ranking and score are ints; no range is enforced here.
     */
    private int resultRanking; //当前排名
    private String series; //系列
    private String carmodel; //车型
    private int resultScore; //成绩
    /**
     * Int month value kept as given; no conversion from regeditDate happens here.
     */
    private int nowMonth; //判定用的时间
    private String brand; //品牌
    private String carErpkey;
    /**
     * A string while resultScore is an int, so comparing a score to this maximum needs parsing
     * first.
     */
    private String maxScore; //标准分
    /**
     * The getter returns this list itself and the setter stores the caller's list, so changes
     * through either reference are shared.
     */
    private List<GoodsBean> goodsBeanList;

    public String getNowMileage() {
        return nowMileage;
    }

    public void setNowMileage(String nowMileage) {
        this.nowMileage = nowMileage;
    }

    public String getRegeditDate() {
        return regeditDate;
    }

    public void setRegeditDate(String regeditDate) {
        this.regeditDate = regeditDate;
    }

    public String getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(String carStatus) {
        this.carStatus = carStatus;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public String getMemberCouponPrice() {
        return memberCouponPrice;
    }

    public void setMemberCouponPrice(String memberCouponPrice) {
        this.memberCouponPrice = memberCouponPrice;
    }

    public double getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(double standardPrice) {
        this.standardPrice = standardPrice;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getResultRanking() {
        return resultRanking;
    }

    public void setResultRanking(int resultRanking) {
        this.resultRanking = resultRanking;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getCarmodel() {
        return carmodel;
    }

    public void setCarmodel(String carmodel) {
        this.carmodel = carmodel;
    }

    public int getResultScore() {
        return resultScore;
    }

    public void setResultScore(int resultScore) {
        this.resultScore = resultScore;
    }

    public int getNowMonth() {
        return nowMonth;
    }

    public void setNowMonth(int nowMonth) {
        this.nowMonth = nowMonth;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(String maxScore) {
        this.maxScore = maxScore;
    }

    public List<GoodsBean> getGoodsBeanList() {
        return goodsBeanList;
    }

    public void setGoodsBeanList(List<GoodsBean> goodsBeanList) {
        this.goodsBeanList = goodsBeanList;
    }

    public String getCarErpkey() {
        return carErpkey;
    }

    public void setCarErpkey(String carErpkey) {
        this.carErpkey = carErpkey;
    }
}
