/*
 * Groups a title, an open flag and a list of nested info entries; each entry carries a coupon
 * name, money amounts as strings and a few ids and type values. The outer bean holds the list
 * reference it is given, so callers building or changing entries work on that same list.
 */
package com.velsabex.qichetong.model.mine.order;

import java.util.List;

public class AfterSalesPackageBean {

    private String title;
    /**
     * Null until setInfoList is called, so callers iterating it must handle null as well as an
     * empty list.
     */
    private List<AfterSalesPackageInfoBean> infoList;
    /**
     * Starts false and changes only through setOpen.
     */
    private boolean open;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored reference, not a copy, so adding to or removing from the returned list
     * changes this bean's contents.
     */
    public List<AfterSalesPackageInfoBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<AfterSalesPackageInfoBean> infoList) {
        this.infoList = infoList;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * A static nested class, so it holds no reference to an outer instance and can be created with
     * new AfterSalesPackageBean.AfterSalesPackageInfoBean().
     */
    public static class AfterSalesPackageInfoBean {

        private String couponName;
        /**
         * takeMoney, unusedMoney, usedMoney and totalMoney are independent strings; the bean
         * neither computes one from the others nor checks that they agree, and each must be parsed
         * before doing arithmetic.
         */
        private String takeMoney;
        private String unusedMoney;
        private String usedMoney;
        /**
         * A boolean, unlike cardType beside it, which is a string; it is false until set.
         */
        private boolean cardMoneyType;
        private String cardType;
        private String itemId;
        private String orderId;
        private String rule;
        private String totalMoney;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getTakeMoney() {
            return takeMoney;
        }

        public void setTakeMoney(String takeMoney) {
            this.takeMoney = takeMoney;
        }

        public String getUnusedMoney() {
            return unusedMoney;
        }

        public void setUnusedMoney(String unusedMoney) {
            this.unusedMoney = unusedMoney;
        }

        public String getUsedMoney() {
            return usedMoney;
        }

        public void setUsedMoney(String usedMoney) {
            this.usedMoney = usedMoney;
        }

        public void setCardMoneyType(boolean cardMoneyType) {
            this.cardMoneyType = cardMoneyType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }
    }
}
