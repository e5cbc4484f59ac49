/*
 * Describes one check item in a car health examination: its ids, the standard score, month and
 * mileage thresholds, the formula and recommended goods, prices, whether the item is present, and
 * a selection flag. The fields are set and read through plain accessors; nothing here computes a
 * score or a price.
 */
package com.velsabex.qichetong.model.homepage.health;

public class CarExamineProjectBean {
    /**
     * Identifiers are strings and are never compared or validated here.
     */
    private String healthId;
    private String projectId;
    private String projectErpkey;

    /**
     * Standard score, month and mileage are strings, so comparing them against a car's age or
     * mileage needs parsing first.
     */
    private String standardScore; //标准扣分
    private String standardMonth; //标准时间
    private String standardMileage; //标准公里数
    private String projectFormula; //检测项目
    private String recommendGoods; //推荐促销类型
    /**
     * Int flag with no check; values other than 0 and 1 are stored as given.
     */
    private int projectValue;//0为有1为无
    private String projectName;
    /**
     * Prices are strings, unlike the double prices in CarExamineResultBean, so totals need parsing
     * first.
     */
    private String standardPrice; //标准价格
    private String salePrice; //销售价格
    /**
     * Defaults to false; exposed as the bean property checked through isChecked and setChecked.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getHealthId() {
        return healthId;
    }

    public void setHealthId(String healthId) {
        this.healthId = healthId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectErpkey() {
        return projectErpkey;
    }

    public void setProjectErpkey(String projectErpkey) {
        this.projectErpkey = projectErpkey;
    }

    public String getStandardScore() {
        return standardScore;
    }

    public void setStandardScore(String standardScore) {
        this.standardScore = standardScore;
    }

    public String getStandardMonth() {
        return standardMonth;
    }

    public void setStandardMonth(String standardMonth) {
        this.standardMonth = standardMonth;
    }

    public String getStandardMileage() {
        return standardMileage;
    }

    public void setStandardMileage(String standardMileage) {
        this.standardMileage = standardMileage;
    }

    public String getProjectFormula() {
        return projectFormula;
    }

    public void setProjectFormula(String projectFormula) {
        this.projectFormula = projectFormula;
    }

    public String getRecommendGoods() {
        return recommendGoods;
    }

    public void setRecommendGoods(String recommendGoods) {
        this.recommendGoods = recommendGoods;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getStandardPrice() {
        return standardPrice;
    }

    public void setStandardPrice(String standardPrice) {
        this.standardPrice = standardPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public int getProjectValue() {
        return projectValue;
    }

    public void setProjectValue(int projectValue) {
        this.projectValue = projectValue;
    }
}
