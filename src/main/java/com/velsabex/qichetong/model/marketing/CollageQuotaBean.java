/*
 * Carries the same record fields as CollageBean plus an int type, again as mutable fields with a
 * plain getter and setter each and no validation. The types differ: goodPrice is a double,
 * countNum and remainrTime are Object, and the class does not implement Serializable. Converting
 * between the two beans therefore needs per-field handling rather than a straight copy. Primitive
 * fields start at 0 and reference fields at null.
 */
package com.velsabex.qichetong.model.marketing;

/**
 * Not Serializable, so handing an instance to ObjectOutputStream throws NotSerializableException,
 * unlike CollageBean.
 */
public class CollageQuotaBean {

        /**
         * A plain int; an unset instance reports id 0.
         */
        private int id;
        private int activeType;
        private String productuuid;
        private String userid;
        private int userType;
        private String orderid;
        /**
         * An int code with no range enforced; the default 0 cannot be told apart from an explicit
         * 0.
         */
        private int state;
        /**
         * Stored as given; no unit or range is checked.
         */
        private int createTime;
        /**
         * Object-typed like the other loosely typed fields, so the getter returns whatever was
         * stored, and callers must test with instanceof before casting.
         */
        private Object price;
        private Object parentId;
        private String shopErpkey;
        /**
         * A double, so fractional amounts are kept; copying into CollageBean's int goodPrice needs
         * a cast, and 12.9 becomes 12.
         */
        private double goodPrice;
        private Object qty;
        private String vehicleId;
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
         * Declared Object here, though CollageBean uses String, so a reader must check the runtime
         * type: a String "3" needs parsing, while an Integer 3 can be cast to Number and read with
         * intValue().
         */
        private Object countNum;
        /**
         * Object here but int in CollageBean; assigning into that int needs a Number cast, and a
         * null value fails on unboxing or on intValue().
         */
        private Object remainrTime;
        /**
         * Its getter and setter come first in the class; an unset instance reads 0, so a 0 cannot
         * show whether it was ever set.
         */
        private int type;

        public int getType() {
                return type;
        }

        public void setType(int type) {
                this.type = type;
        }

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

        public double getGoodPrice() {
                return goodPrice;
        }

        public void setGoodPrice(double goodPrice) {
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

        public Object getCountNum() {
                return countNum;
        }

        public void setCountNum(Object countNum) {
                this.countNum = countNum;
        }

        public Object getRemainrTime() {
                return remainrTime;
        }

        public void setRemainrTime(Object remainrTime) {
                this.remainrTime = remainrTime;
        }
}
