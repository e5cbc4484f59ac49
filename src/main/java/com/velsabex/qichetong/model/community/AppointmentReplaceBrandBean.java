/*
 * Describes a replacement-brand category for an appointment: category and type identifiers, audit
 * fields for creation and update, and a list of EntryListBean products that can be chosen within
 * it. The outer class and the nested entry class each carry a select flag that the bean only
 * stores, so any rule such as single or multiple selection lives with the callers. Both classes
 * implement Serializable, so a whole category with its entries can be written with Java
 * serialization. That works only if the List instance passed to setEntryList is itself
 * serializable. There is no logic beyond field access.
 */
package com.velsabex.qichetong.model.community;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it and makes instances serialized before the change
 * unreadable.
 */
public class AppointmentReplaceBrandBean implements Serializable {


    /**
     * cCreatetime : 1679815802
     * cCreateuser : null
     * cUpdatetime : 1690355334
     * cCategoryId : 9
     * cType : 1
     * cCategoryName : 喷油嘴
     * cUpdateuser : 更新人
     * cBrandid : null
     * cSupplierid : null
     * cId : 9
     * cKeepItemId : [7]
     * entryList : [{"cBrandid":"203","cCategoryid":"1300","cImg":"https://image.example/market/sample.jpg","cRemark":"","cInfo":"","cIndex":1,"cProductBrandName":"测试品牌","costPrice":200,"cost":400,"type":"1","unitName":"个","unit":"386"}]
     */

    private long cCreatetime;
    private String cCreateuser;
    /**
     * Both stamps, this one and cCreatetime, are long, so values above int's 2147483647 fit; when
     * unset, they read 0.
     */
    private long cUpdatetime;
    private String cCategoryId;
    private String cType;
    private String cCategoryName;
    private String cUpdateuser;
    /**
     * This id is an int while most other ids here are Strings. A value above 2147483647 cannot be
     * stored in it, and an unset id reads 0.
     */
    private int cId;
    private String cKeepItemId;
    private List<EntryListBean> entryList;
    /**
     * Selection state of the whole category. It is false until setSelect(true) is called, and no
     * code here ties it to the entries' own select flags.
     */
    private boolean select;
    private String cBrandid;
    private String cSupplierid;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getcBrandid() {
        return cBrandid;
    }

    public void setcBrandid(String cBrandid) {
        this.cBrandid = cBrandid;
    }

    public String getcSupplierid() {
        return cSupplierid;
    }

    public void setcSupplierid(String cSupplierid) {
        this.cSupplierid = cSupplierid;
    }

    public long getcCreatetime() {
        return cCreatetime;
    }

    public void setcCreatetime(long cCreatetime) {
        this.cCreatetime = cCreatetime;
    }

    public String getcCreateuser() {
        return cCreateuser;
    }

    public void setcCreateuser(String cCreateuser) {
        this.cCreateuser = cCreateuser;
    }

    public long getcUpdatetime() {
        return cUpdatetime;
    }

    public void setcUpdatetime(long cUpdatetime) {
        this.cUpdatetime = cUpdatetime;
    }

    public String getcCategoryId() {
        return cCategoryId;
    }

    public void setcCategoryId(String cCategoryId) {
        this.cCategoryId = cCategoryId;
    }

    public String getcType() {
        return cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public String getcCategoryName() {
        return cCategoryName;
    }

    public void setcCategoryName(String cCategoryName) {
        this.cCategoryName = cCategoryName;
    }

    public String getcUpdateuser() {
        return cUpdateuser;
    }

    public void setcUpdateuser(String cUpdateuser) {
        this.cUpdateuser = cUpdateuser;
    }

    public int getcId() {
        return cId;
    }

    public void setcId(int cId) {
        this.cId = cId;
    }

    public String getcKeepItemId() {
        return cKeepItemId;
    }

    public void setcKeepItemId(String cKeepItemId) {
        this.cKeepItemId = cKeepItemId;
    }

    public List<EntryListBean> getEntryList() {
        return entryList;
    }

    /**
     * Stores the given list reference itself, so later changes to that list appear through
     * getEntryList; a null list stays null.
     */
    public void setEntryList(List<EntryListBean> entryList) {
        this.entryList = entryList;
    }

    /**
     * One product choice in the category. The class is static, so it needs no outer instance and
     * serializes on its own. It holds prices, a unit, a quantity and image references.
     */
    public static class EntryListBean implements Serializable{
        /**
         * cBrandid : 203
         * cCategoryid : 1300
         * cImg : https://image.example/market/sample.jpg
         * cRemark :
         * cInfo :
         * cIndex : 1
         * cProductBrandName : 测试品牌
         * costPrice : 200.0
         * cost : 400.0
         * type : 1
         * unitName : 个
         * unit : 386
         * cMainImg:主图图片
         */
        private String cMainImg;
        private String cBrandid;
        private String cCategoryid;
        private String cImg;
        private String cRemark;
        private String cInfo;
        private int cIndex;
        private String cProductBrandName;
        /**
         * Prices are doubles, so sums can carry binary residue; for example, 0.1 + 0.2 gives
         * 0.30000000000000004. The two prices are independent fields, and nothing here keeps one
         * above the other.
         */
        private double costPrice;
        private double cost;
        private String type;
        private String unitName;
        private String unit;
        /**
         * Quantity is text while the prices are numbers. A line total such as cost 400.0 times qty
         * "2" needs Double.parseDouble(qty) first, giving 800.0, and a null or empty qty makes
         * that parse throw.
         */
        private String qty;
        private String cCategoryName;
        /**
         * This int id, cProductUuId and cProductNo are three separate identifiers, and this class
         * does nothing to keep them consistent.
         */
        private int cId;//id
        private String cProductUuId;//商品id
        private String cProductNo;//商品id
        private boolean select;//是否选中

        public String getcMainImg() {
            return cMainImg;
        }

        public void setcMainImg(String cMainImg) {
            this.cMainImg = cMainImg;
        }

        public int getcId() {
            return cId;
        }

        public void setcId(int cId) {
            this.cId = cId;
        }

        public String getcBrandid() {
            return cBrandid;
        }

        public void setcBrandid(String cBrandid) {
            this.cBrandid = cBrandid;
        }

        public String getcCategoryid() {
            return cCategoryid;
        }

        public void setcCategoryid(String cCategoryid) {
            this.cCategoryid = cCategoryid;
        }

        public String getcImg() {
            return cImg;
        }

        public void setcImg(String cImg) {
            this.cImg = cImg;
        }

        public String getcRemark() {
            return cRemark;
        }

        public void setcRemark(String cRemark) {
            this.cRemark = cRemark;
        }

        public String getcInfo() {
            return cInfo;
        }

        public void setcInfo(String cInfo) {
            this.cInfo = cInfo;
        }

        public int getcIndex() {
            return cIndex;
        }

        public void setcIndex(int cIndex) {
            this.cIndex = cIndex;
        }

        public String getcProductBrandName() {
            return cProductBrandName;
        }

        public void setcProductBrandName(String cProductBrandName) {
            this.cProductBrandName = cProductBrandName;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getcCategoryName() {
            return cCategoryName;
        }

        public void setcCategoryName(String cCategoryName) {
            this.cCategoryName = cCategoryName;
        }

        public String getcProductUuId() {
            return cProductUuId;
        }

        public void setcProductUuId(String cProductUuId) {
            this.cProductUuId = cProductUuId;
        }

        public String getcProductNo() {
            return cProductNo;
        }

        public void setcProductNo(String cProductNo) {
            this.cProductNo = cProductNo;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
