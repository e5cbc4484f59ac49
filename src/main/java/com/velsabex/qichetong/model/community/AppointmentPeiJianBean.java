/*
 * Models one maintenance item of an appointment together with the parts listed under it. The outer
 * bean holds an item name, an integer step and a list of DetailBean rows. Each row describes one
 * part by name, brand, codes, quantity, specification, status, unit and a display name. Neither
 * class has logic, and getDetail hands back the stored list itself, so edits made through it
 * change this bean.
 */
package com.velsabex.qichetong.model.community;

import java.util.List;

public class AppointmentPeiJianBean {

    /**
     * itemName : 空滤
     * step : 1
     * detail : [{"itemName":"配件一","brandName":"博世","isOverallCheckAddItems":0,"oe":"1232131231","cProductno":"3245656679643","cQty":"1","productSpec":"这里是规格这里是规格这里是规格","cStatus":"-1","cUnitName":"个"}]
     */

    private String itemName;
    private int step;
    /**
     * Stays null until setDetail is called, so callers that iterate it must handle null as well as
     * an empty list.
     */
    private List<DetailBean> detail;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * One part row. Its accessors capitalise the letter after get, as in getCProductno, so
     * JavaBeans introspection names that property CProductno while the field is cProductno. Tools
     * that map by field and tools that map by accessor therefore see different names.
     */
    public static class DetailBean {
        /**
         * itemName : 配件一
         * brandName : 博世
         * isOverallCheckAddItems : 0
         * oe : 1232131231
         * cProductno : 3245656679643
         * cQty : 1
         * productSpec : 这里是规格这里是规格这里是规格
         * cStatus : -1
         * cUnitName : 个
         */

        private String itemName;
        private String brandName;
        private String isOverallCheckAddItems;
        private String oe;
        private String cProductno;
        /**
         * Quantity and status stay text, so a count like "2" must be parsed before any arithmetic.
         * Status checks must compare strings, because the String "-1" never equals the number -1.
         */
        private String cQty;
        private String productSpec;
        private String cStatus;
        private String cUnitName;
        private String nameDisp;

        public String getNameDisp() {
            return nameDisp;
        }

        public void setNameDisp(String nameDisp) {
            this.nameDisp = nameDisp;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getIsOverallCheckAddItems() {
            return isOverallCheckAddItems;
        }

        public void setIsOverallCheckAddItems(String isOverallCheckAddItems) {
            this.isOverallCheckAddItems = isOverallCheckAddItems;
        }

        public String getOe() {
            return oe;
        }

        public void setOe(String oe) {
            this.oe = oe;
        }

        public String getCProductno() {
            return cProductno;
        }

        public void setCProductno(String cProductno) {
            this.cProductno = cProductno;
        }

        public String getCQty() {
            return cQty;
        }

        public void setCQty(String cQty) {
            this.cQty = cQty;
        }

        public String getProductSpec() {
            return productSpec;
        }

        public void setProductSpec(String productSpec) {
            this.productSpec = productSpec;
        }

        public String getCStatus() {
            return cStatus;
        }

        public void setCStatus(String cStatus) {
            this.cStatus = cStatus;
        }

        public String getCUnitName() {
            return cUnitName;
        }

        public void setCUnitName(String cUnitName) {
            this.cUnitName = cUnitName;
        }
    }
}
