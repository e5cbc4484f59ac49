/*
 * Holds five yearly limit texts, a picture flag and a coupon name. The accessors store and return
 * each value unchanged.
 */
package com.velsabex.qichetong.model.homepage.keepcar;

public class InsuranceCardBean {

    /**
     * The five limits are independent Strings declared in alphabetical rather than year order.
     * Nothing links them or checks how they change from year to year.
     */
    private String fifthYearLimit;
    private String firstYearLimit;
    private String fourthYearLimit;
    private String secondYearLimit;
    private String thirdYearLimit;
    /**
     * showPic has only a reader, isShowPic, which JavaBeans tools map to the boolean property
     * showPic. It stays false unless the field is set through reflection.
     */
    private boolean showPic;
    private String couponName;

    public String getFifthYearLimit() {
        return fifthYearLimit;
    }

    public void setFifthYearLimit(String fifthYearLimit) {
        this.fifthYearLimit = fifthYearLimit;
    }

    public String getFirstYearLimit() {
        return firstYearLimit;
    }

    public void setFirstYearLimit(String firstYearLimit) {
        this.firstYearLimit = firstYearLimit;
    }

    public String getFourthYearLimit() {
        return fourthYearLimit;
    }

    public void setFourthYearLimit(String fourthYearLimit) {
        this.fourthYearLimit = fourthYearLimit;
    }

    public String getSecondYearLimit() {
        return secondYearLimit;
    }

    public void setSecondYearLimit(String secondYearLimit) {
        this.secondYearLimit = secondYearLimit;
    }

    public String getThirdYearLimit() {
        return thirdYearLimit;
    }

    public void setThirdYearLimit(String thirdYearLimit) {
        this.thirdYearLimit = thirdYearLimit;
    }

    public boolean isShowPic() {
        return showPic;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponName() {
        return couponName;
    }
}
