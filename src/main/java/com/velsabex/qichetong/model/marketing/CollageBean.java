/*
 * Carries one record's ids, keys, state codes, prices, vehicle details and display data as mutable
 * fields, each with a plain getter and setter and no validation. It implements Serializable, so
 * Java object serialization can write an instance as long as every field value is itself
 * serializable. Several fields are typed Object, so they accept any value, and a reader must check
 * and cast before use. Primitive fields start at 0 and reference fields at null.
 */
package com.velsabex.qichetong.model.marketing;

import java.io.Serializable;

/**
 * Serialization walks every instance field; if an Object-typed field holds a value that is not
 * Serializable at write time, ObjectOutputStream throws NotSerializableException.
 */
public class CollageBean implements Serializable {

        private int id;
        private int activeType;
        private String productuuid;
        private String userid;
        private int userType;
        private String orderid;
        /**
         * A plain int code with no range enforced; an unset instance reads 0, which cannot be told
         * apart from an explicit 0.
         */
        private int state;
        /**
         * Stored as the int it is given; no unit or range is checked here.
         */
        private int createTime;
        /**
         * Declared Object, so the stored value keeps whatever runtime type it was given, such as a
         * String or a Number, and getPrice returns it as Object; a reader must test with
         * instanceof before casting, or a ClassCastException follows.
         */
        private Object price;
        private Object parentId;
        private String shopErpkey;
        /**
         * Unlike price, this is an int, so a fractional amount cannot be stored; casting 12.9 to
         * int for setGoodPrice gives 12.
         */
        private int goodPrice;
        private Object qty;
        private String vehicleId;
        /**
         * This and the further Object fields below follow the same rule as price: null until set,
         * with any runtime type accepted.
         */
        private Object mileage;
        private Object orderType;
        private String specId;
        private Object mileageRange;
        private Object numberDate;
        private Object guidePrice;
        private Object productId;
        private String photoImage;
        private String userName;
        /**
         * A string here, so numeric use needs parsing; for example "3" parses to 3, while null
         * does not parse.
         */
        private String countNum;
        /**
         * An int that starts at 0; nothing here counts it down or changes it except
         * setRemainrTime.
         */
        private int remainrTime;

        public int getId() {
                return id;
        }

        public void setId(int id) {
                this.id = id;
        }

        public int getActiveType() {
                return activeType;
        }

        public void setActiveType(int activeType) {
                this.activeType = activeType;
        }

        public String getProductuuid() {
                return productuuid;
        }

        public void setProductuuid(String productuuid) {
                this.productuuid = productuuid;
        }

        public String getUserid() {
                return userid;
        }

        public void setUserid(String userid) {
                this.userid = userid;
        }

        public int getUserType() {
                return userType;
        }

        public void setUserType(int userType) {
                this.userType = userType;
        }

        public String getOrderid() {
                return orderid;
        }

        public void setOrderid(String orderid) {
                this.orderid = orderid;
        }

        public int getState() {
                return state;
        }

        public void setState(int state) {
                this.state = state;
        }

        public int getCreateTime() {
                return createTime;
        }

        public void setCreateTime(int createTime) {
                this.createTime = createTime;
        }

        public Object getPrice() {
                return price;
        }

        public void setPrice(Object price) {
                this.price = price;
        }

        public Object getParentId() {
                return parentId;
        }

        public void setParentId(Object parentId) {
                this.parentId = parentId;
        }

        public String getShopErpkey() {
                return shopErpkey;
        }

        public void setShopErpkey(String shopErpkey) {
                this.shopErpkey = shopErpkey;
        }

        public int getGoodPrice() {
                return goodPrice;
        }

        public void setGoodPrice(int goodPrice) {
                this.goodPrice = goodPrice;
        }

        public Object getQty() {
                return qty;
        }

        public void setQty(Object qty) {
                this.qty = qty;
        }

        public String getVehicleId() {
                return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
        }

        public Object getMileage() {
                return mileage;
        }

        public void setMileage(Object mileage) {
                this.mileage = mileage;
        }

        public Object getOrderType() {
                return orderType;
        }

        public void setOrderType(Object orderType) {
                this.orderType = orderType;
        }

        public String getSpecId() {
                return specId;
        }

        public void setSpecId(String specId) {
                this.specId = specId;
        }

        public Object getMileageRange() {
                return mileageRange;
        }

        public void setMileageRange(Object mileageRange) {
                this.mileageRange = mileageRange;
        }

        public Object getNumberDate() {
                return numberDate;
        }

        public void setNumberDate(Object numberDate) {
                this.numberDate = numberDate;
        }

        public Object getGuidePrice() {
                return guidePrice;
        }

        public void setGuidePrice(Object guidePrice) {
                this.guidePrice = guidePrice;
        }

        public Object getProductId() {
                return productId;
        }

        public void setProductId(Object productId) {
                this.productId = productId;
        }

        public String getPhotoImage() {
                return photoImage;
        }

        public void setPhotoImage(String photoImage) {
                this.photoImage = photoImage;
        }

        public String getUserName() {
                return userName;
        }

        public void setUserName(String userName) {
                this.userName = userName;
        }

        public String getCountNum() {
                return countNum;
        }

        public void setCountNum(String countNum) {
                this.countNum = countNum;
        }

        public int getRemainrTime() {
                return remainrTime;
        }

        public void setRemainrTime(int remainrTime) {
                this.remainrTime = remainrTime;
        }
}
