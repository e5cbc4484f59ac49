/*
 * Groups one valuation result: a SecondCarInfoBean with four text fields, three separate beans
 * that each hold a describe text with one value (low, mid or up), and a valuationPolicy String.
 * The outer class and all four static nested classes implement Serializable, which Java
 * serialization needs for every object in the graph; if a nested type lacked it, serializing an
 * outer bean with that field set would throw NotSerializableException. Nothing here orders or
 * compares low, mid and up, which are independent Strings.
 */
package com.velsabex.qichetong.model.homepage.usedcar;

import java.io.Serializable;

public class UsedCarAssessBean implements Serializable {

    /**
     * Each nested bean reference starts as null and is set only through its setter, so callers
     * must check for null before chaining a read such as getValuationInfoLow().getLow().
     */
    private SecondCarInfoBean secondCarInfo;
    private ValuationInfoLowBean valuationInfoLow;
    private ValuationInfoMidBean valuationInfoMid;
    private ValuationInfoUpBean valuationInfoUp;
    private String valuationPolicy;

    public SecondCarInfoBean getSecondCarInfo() {
        return secondCarInfo;
    }

    public ValuationInfoLowBean getValuationInfoLow() {
        return valuationInfoLow;
    }

    public ValuationInfoMidBean getValuationInfoMid() {
        return valuationInfoMid;
    }

    public ValuationInfoUpBean getValuationInfoUp() {
        return valuationInfoUp;
    }

    public String getValuationPolicy() {
        return valuationPolicy;
    }

    public void setValuationPolicy(String valuationPolicy) {
        this.valuationPolicy = valuationPolicy;
    }

    public void setSecondCarInfo(SecondCarInfoBean secondCarInfo) {
        this.secondCarInfo = secondCarInfo;
    }

    public void setValuationInfoLow(ValuationInfoLowBean valuationInfoLow) {
        this.valuationInfoLow = valuationInfoLow;
    }

    public void setValuationInfoMid(ValuationInfoMidBean valuationInfoMid) {
        this.valuationInfoMid = valuationInfoMid;
    }

    public void setValuationInfoUp(ValuationInfoUpBean valuationInfoUp) {
        this.valuationInfoUp = valuationInfoUp;
    }

    /**
     * Being static, an instance needs no outer UsedCarAssessBean and can be created on its own, as
     * new UsedCarAssessBean.ValuationInfoMidBean(); it also carries no hidden reference to an
     * outer instance into serialization.
     */
    public static class ValuationInfoMidBean implements Serializable {
        private String describe;
        private String mid;

        public String getDescribe() {
            return describe;
        }

        public String getMid() {
            return mid;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }
    }

    /**
     * The three value beans share one shape, a describe String plus one value String, but are
     * distinct types with no common supertype here, so code handling all three cannot treat them
     * through one type.
     */
    public static class ValuationInfoLowBean implements Serializable {
        private String describe;
        private String low;

        public String getDescribe() {
            return describe;
        }

        public String getLow() {
            return low;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setLow(String low) {
            this.low = low;
        }
    }

    public static class ValuationInfoUpBean implements Serializable {
        private String describe;
        private String up;

        public String getDescribe() {
            return describe;
        }

        public String getUp() {
            return up;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setUp(String up) {
            this.up = up;
        }
    }

    public static class SecondCarInfoBean implements Serializable {
        /**
         * buyCarDate and mileage are text, so date arithmetic or numeric comparison must parse
         * them first.
         */
        private String buyCarDate;
        private String carName;
        private String cityName;
        private String mileage;

        public String getBuyCarDate() {
            return buyCarDate;
        }

        public String getCarName() {
            return carName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getMileage() {
            return mileage;
        }

        public void setBuyCarDate(String buyCarDate) {
            this.buyCarDate = buyCarDate;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }
    }
}
