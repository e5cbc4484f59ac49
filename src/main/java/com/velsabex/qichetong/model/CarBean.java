/*
 * Holds three independent lists of brand, series and model entries, each entry a nested static
 * class of plain fields with getters and setters. The lists are not linked by reference: series
 * entries carry an int brand_id and model entries an int series_id, and any matching against id
 * values is left to the caller. No accessor checks, copies or defaults anything, so each list is
 * null until set and its getter returns the same instance that was stored.
 */
package com.velsabex.qichetong.model;

import java.util.List;

public class CarBean {


    /**
     * Null until setBrandlist runs; the getter returns this exact list, so changes made through it
     * are seen by every holder.
     */
    private List<BrandlistEntity> brandlist;
    /**
     * Same rules as brandlist; its entries are not grouped under any brand.
     */
    private List<SerieslistEntity> serieslist;
    /**
     * Same rules as brandlist; its entries are not grouped under any series.
     */
    private List<ModellistEntity> modellist;

    public void setBrandlist(List<BrandlistEntity> brandlist) {
        this.brandlist = brandlist;
    }

    public void setSerieslist(List<SerieslistEntity> serieslist) {
        this.serieslist = serieslist;
    }

    public void setModellist(List<ModellistEntity> modellist) {
        this.modellist = modellist;
    }

    public List<BrandlistEntity> getBrandlist() {
        return brandlist;
    }

    public List<SerieslistEntity> getSerieslist() {
        return serieslist;
    }

    public List<ModellistEntity> getModellist() {
        return modellist;
    }


    /**
     * One brand entry; every field is 0 or null until its setter runs.
     */
    public static class BrandlistEntity {
        private int id;
        /**
         * A text key kept apart from the numeric id; nothing here ties the two together.
         */
        private String erpkey;
        private String brand;
        private String logo;
        /**
         * Stored as an int, so values above 2147483647 cannot be held; both time fields pass
         * through without conversion.
         */
        private int createtime;
        private int updatetime;
        /**
         * An int rather than a boolean, so it keeps whatever integer the setter receives.
         */
        private int deleted;

        public void setId(int id) {
            this.id = id;
        }

        public void setErpkey(String erpkey) {
            this.erpkey = erpkey;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public int getId() {
            return id;
        }

        public String getErpkey() {
            return erpkey;
        }

        public String getBrand() {
            return brand;
        }

        public String getLogo() {
            return logo;
        }

        public int getCreatetime() {
            return createtime;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public int getDeleted() {
            return deleted;
        }
    }

    /**
     * One series entry; every field is 0, 0.0 or null until its setter runs.
     */
    public static class SerieslistEntity {
        private int id;
        private String erpkey;
        private String name;
        private String introduce;
        /**
         * Two independent doubles; nothing checks that pricemin is at most pricemax, so setting
         * 9.5 and 6.0 keeps both as given.
         */
        private double pricemin;
        private double pricemax;
        private String img;
        /**
         * A plain int, not a reference to a BrandlistEntity; nothing verifies it matches any id in
         * brandlist.
         */
        private int brand_id;
        private int createtime;
        private int updatetime;
        private int deleted;

        public void setId(int id) {
            this.id = id;
        }

        public void setErpkey(String erpkey) {
            this.erpkey = erpkey;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setPricemin(double pricemin) {
            this.pricemin = pricemin;
        }

        public void setPricemax(double pricemax) {
            this.pricemax = pricemax;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setBrand_id(int brand_id) {
            this.brand_id = brand_id;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public int getId() {
            return id;
        }

        public String getErpkey() {
            return erpkey;
        }

        public String getName() {
            return name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public double getPricemin() {
            return pricemin;
        }

        public double getPricemax() {
            return pricemax;
        }

        public String getImg() {
            return img;
        }

        public int getBrand_id() {
            return brand_id;
        }

        public int getCreatetime() {
            return createtime;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public int getDeleted() {
            return deleted;
        }
    }

    /**
     * One model entry, mixing a text guiding_price with three double prices.
     */
    public static class ModellistEntity {
        private int id;
        private String erpkey;
        private String name;
        /**
         * Unlike the other prices this stays a String, so comparing it with shop_price requires
         * parsing first.
         */
        private String guiding_price;
        /**
         * start_price, shop_price and down_price are stored as given; no ordering between them is
         * enforced.
         */
        private double start_price;
        private double shop_price;
        private double down_price;
        /**
         * Held as a single String; if it packs several values, splitting is up to the caller.
         */
        private String imgs;
        /**
         * A plain int; nothing checks it against the ids in serieslist.
         */
        private int series_id;
        private int shop_id;
        /**
         * No range check, so zero and negative values are stored as well.
         */
        private int amount;
        private int createtime;
        private int updatetime;
        private int deleted;

        public void setId(int id) {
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

        public void setStart_price(double start_price) {
            this.start_price = start_price;
        }

        public void setShop_price(double shop_price) {
            this.shop_price = shop_price;
        }

        public void setDown_price(double down_price) {
            this.down_price = down_price;
        }

        public void setImgs(String imgs) {
            this.imgs = imgs;
        }

        public void setSeries_id(int series_id) {
            this.series_id = series_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public void setUpdatetime(int updatetime) {
            this.updatetime = updatetime;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public int getId() {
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

        public double getStart_price() {
            return start_price;
        }

        public double getShop_price() {
            return shop_price;
        }

        public double getDown_price() {
            return down_price;
        }

        public String getImgs() {
            return imgs;
        }

        public int getSeries_id() {
            return series_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public int getAmount() {
            return amount;
        }

        public int getCreatetime() {
            return createtime;
        }

        public int getUpdatetime() {
            return updatetime;
        }

        public int getDeleted() {
            return deleted;
        }
    }
}
