/*
 * Models a response made of an int status and a list of entries, where each entry, the static
 * nested ListEntity, carries a flat row of values almost all held as Strings and two held as
 * Object. Both classes only store and return what is set: no parsing, defaults or cross-field
 * checks happen, so a consumer reads status, walks getList and converts each entry's strings
 * itself.
 */
package com.velsabex.qichetong.ui.unusedorold.model;

import java.util.List;

public class NewCarAllbean {

    /**
     * status defaults to 0 when never set; nothing in this class gives meaning to any value.
     */
    private int status;
    /**
     * list stays null until setList runs, so callers iterating getList must handle null as well as
     * an empty list.
     */
    private List<ListEntity> list;

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The given list is stored as is, without a copy, so later changes the caller makes to that
     * list show through getList.
     */
    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from it alters this bean's
     * contents.
     */
    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Being static, an entry holds no link to an enclosing NewCarAllbean and can be created and
     * kept on its own.
     */
    public static class ListEntity {

        private String id;
        private String erpkey;
        private String name;
        /**
         * Price fields are Strings, so comparing or summing them needs parsing first:
         * Double.parseDouble("12.5") gives 12.5, while null throws NullPointerException and ""
         * throws NumberFormatException.
         */
        private String guiding_price;
        private String start_price;
        private String price;
        private String down_price;
        private String imgs;
        private String type;
        private String series_erpkey;
        private String shop_erpkey;
        private String amount;
        private String brand_erpkey;
        /**
         * is_week, is_new and is_group are String flags, so tests must use equals; == compares
         * references and can be false for equal text.
         */
        private String is_week;
        private String is_new;
        /**
         * weekstart and weekend, like groupstart and groupend, are set independently, so nothing
         * here guarantees that a start comes before its end.
         */
        private String weekstart;
        private String weekend;
        /**
         * weekdesc and position are typed Object and accept any value, so a reader must check the
         * runtime type with instanceof before casting or risk ClassCastException.
         */
        private Object weekdesc;
        private String is_group;
        private String groupstart;
        private String groupend;
        private String group_price;
        /**
         * group_limit and group_already are separate strings with no check that one stays within
         * the other.
         */
        private String group_limit;
        private String group_already;
        private Object position;
        private String grade;
        private String structure;
        private String displacement;
        private String transmission;
        private String made;
        private String seat;
        private String drive;
        private String energy;
        private String intake;
        private String score;
        /**
         * createtime and updatetime are kept as text, so sorting them as Strings is lexicographic:
         * "9" sorts after "10".
         */
        private String createtime;
        private String updatetime;
        private String enterprise_id;
        private String deleted;

        /**
         * Each setter replaces its field outright, with no trimming or validation, and null clears
         * the value.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setErpkey(String erpkey) {
            this.erpkey = erpkey;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGuiding_price(String guiding_price) {
            this.guiding_price = guiding_price;
        }

        public void setStart_price(String start_price) {
            this.start_price = start_price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDown_price(String down_price) {
            this.down_price = down_price;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setSeries_erpkey(String series_erpkey) {
            this.series_erpkey = series_erpkey;
        }

        public void setShop_erpkey(String shop_erpkey) {
            this.shop_erpkey = shop_erpkey;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBrand_erpkey(String brand_erpkey) {
            this.brand_erpkey = brand_erpkey;
        }

        public void setIs_week(String is_week) {
            this.is_week = is_week;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public void setWeekstart(String weekstart) {
            this.weekstart = weekstart;
        }

        public void setWeekend(String weekend) {
            this.weekend = weekend;
        }

        /**
         * Any object may be passed here, a List or Map included, and it is stored by reference.
         */
        public void setWeekdesc(Object weekdesc) {
            this.weekdesc = weekdesc;
        }

        public void setIs_group(String is_group) {
            this.is_group = is_group;
        }

        public void setGroupstart(String groupstart) {
            this.groupstart = groupstart;
        }

        public void setGroupend(String groupend) {
            this.groupend = groupend;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public void setGroup_limit(String group_limit) {
            this.group_limit = group_limit;
        }

        public void setGroup_already(String group_already) {
            this.group_already = group_already;
        }

        /**
         * As with weekdesc, the stored object is the caller's own instance, so mutating it
         * afterwards changes what getPosition returns.
         */
        public void setPosition(Object position) {
            this.position = position;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setStructure(String structure) {
            this.structure = structure;
        }

        public void setDisplacement(String displacement) {
            this.displacement = displacement;
        }

        public void setTransmission(String transmission) {
            this.transmission = transmission;
        }

        public void setMade(String made) {
            this.made = made;
        }

        public void setSeat(String seat) {
            this.seat = seat;
        }

        public void setDrive(String drive) {
            this.drive = drive;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public void setIntake(String intake) {
            this.intake = intake;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setEnterprise_id(String enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        /**
         * Getters return fields unchanged; an entry built but never filled returns null from every
         * getter.
         */
        public String getId() {
            return id;
        }

        public String getErpkey() {
            return erpkey;
        }

        public String getName() {
            return name;
        }

        public String getGuiding_price() {
            return guiding_price;
        }

        public String getStart_price() {
            return start_price;
        }

        public String getPrice() {
            return price;
        }

        public String getDown_price() {
            return down_price;
        }

        public String getImgs() {
            return imgs;
        }

        public String getType() {
            return type;
        }

        public String getSeries_erpkey() {
            return series_erpkey;
        }

        public String getShop_erpkey() {
            return shop_erpkey;
        }

        /**
         * amount comes back as text; convert it with Integer.parseInt before counting: "3" gives
         * 3, while "3.0" throws NumberFormatException.
         */
        public String getAmount() {
            return amount;
        }

        public String getBrand_erpkey() {
            return brand_erpkey;
        }

        public String getIs_week() {
            return is_week;
        }

        public String getIs_new() {
            return is_new;
        }

        public String getWeekstart() {
            return weekstart;
        }

        public String getWeekend() {
            return weekend;
        }

        /**
         * The result is whatever object was set, so its type is known only at run time.
         */
        public Object getWeekdesc() {
            return weekdesc;
        }

        public String getIs_group() {
            return is_group;
        }

        public String getGroupstart() {
            return groupstart;
        }

        public String getGroupend() {
            return groupend;
        }

        public String getGroup_price() {
            return group_price;
        }

        public String getGroup_limit() {
            return group_limit;
        }

        public String getGroup_already() {
            return group_already;
        }

        public Object getPosition() {
            return position;
        }

        public String getGrade() {
            return grade;
        }

        public String getStructure() {
            return structure;
        }

        public String getDisplacement() {
            return displacement;
        }

        public String getTransmission() {
            return transmission;
        }

        public String getMade() {
            return made;
        }

        public String getSeat() {
            return seat;
        }

        public String getDrive() {
            return drive;
        }

        public String getEnergy() {
            return energy;
        }

        public String getIntake() {
            return intake;
        }

        /**
         * score is returned as stored text; parsing it, for example "4.5" with Double.parseDouble,
         * is left to the caller.
         */
        public String getScore() {
            return score;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getEnterprise_id() {
            return enterprise_id;
        }

        public String getDeleted() {
            return deleted;
        }
    }
}
