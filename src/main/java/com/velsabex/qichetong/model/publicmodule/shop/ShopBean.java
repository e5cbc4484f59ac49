/*
 * Carries the details of one shop: name, address and region, opening hours, coordinates, picture,
 * scores, tags, advisers, an attached NewCarGoodsBean, a distance and a choose flag. All of them
 * are writable through setters with no checks.
 */
package com.velsabex.qichetong.model.publicmodule.shop;

import com.velsabex.qichetong.model.homepage.newcarsell.NewCarAdviserBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarGoodsBean;
import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every field, so any non-null goods, adviser or tag object, and both
 * lists, must be Serializable too, or writing throws NotSerializableException. No serialVersionUID
 * is declared, so one is computed from the class shape, and adding or removing a field stops
 * earlier written copies from being read.
 */
public class ShopBean implements Serializable {

    /**
     * End and start hours are separate Strings. Nothing here checks their format or that the start
     * comes first.
     */
    private String businessHoursEnd;
    private String businessHoursStart;
    private String city;
    /**
     * An unset distance reads as 0.0, the same as a real zero, and no unit is recorded here.
     */
    private double distance;
    private NewCarGoodsBean newCarGoodsBean;
    /**
     * positiveRate and shopScore are Strings, so sorting them as text puts "10" before "9"; parse
     * them before comparing.
     */
    private String positiveRate;
    private String province;
    private String shopAddress;
    private String shopErpkey;
    /**
     * Coordinates are Strings here, unlike CityBean's LatLng. Double.parseDouble on them throws
     * NumberFormatException for empty or non-numeric text and NullPointerException for null.
     */
    private String shopLat;
    private String shopLng;
    private String shopName;
    private String shopPicUrl;
    private String shopScore;
    /**
     * Lists are kept as passed, not copied, so later edits to the caller's list show through here.
     */
    private List<ShopTagBean> shopTagList;
    private String shopTypeStr;
    /**
     * choose starts false and is written along with the rest, so a serialized copy keeps it.
     */
    private boolean choose;
    private List<NewCarAdviserBean> advList;
    private String shopIntroduce;
    private String shopShowImg;

    public String getBusinessHoursEnd() {
        return businessHoursEnd;
    }

    public void setBusinessHoursEnd(String businessHoursEnd) {
        this.businessHoursEnd = businessHoursEnd;
    }

    public String getBusinessHoursStart() {
        return businessHoursStart;
    }

    public void setBusinessHoursStart(String businessHoursStart) {
        this.businessHoursStart = businessHoursStart;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public NewCarGoodsBean getNewCarGoodsBean() {
        return newCarGoodsBean;
    }

    public void setNewCarGoodsBean(NewCarGoodsBean newCarGoodsBean) {
        this.newCarGoodsBean = newCarGoodsBean;
    }

    public String getPositiveRate() {
        return positiveRate;
    }

    public void setPositiveRate(String positiveRate) {
        this.positiveRate = positiveRate;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopErpkey() {
        return shopErpkey;
    }

    public void setShopErpkey(String shopErpkey) {
        this.shopErpkey = shopErpkey;
    }

    public String getShopLat() {
        return shopLat;
    }

    public void setShopLat(String shopLat) {
        this.shopLat = shopLat;
    }

    public String getShopLng() {
        return shopLng;
    }

    public void setShopLng(String shopLng) {
        this.shopLng = shopLng;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPicUrl() {
        return shopPicUrl;
    }

    public void setShopPicUrl(String shopPicUrl) {
        this.shopPicUrl = shopPicUrl;
    }

    public String getShopScore() {
        return shopScore;
    }

    public void setShopScore(String shopScore) {
        this.shopScore = shopScore;
    }

    public List<ShopTagBean> getShopTagList() {
        return shopTagList;
    }

    public void setShopTagList(List<ShopTagBean> shopTagList) {
        this.shopTagList = shopTagList;
    }

    public String getShopTypeStr() {
        return shopTypeStr;
    }

    public void setShopTypeStr(String shopTypeStr) {
        this.shopTypeStr = shopTypeStr;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setAdvList(List<NewCarAdviserBean> advList) {
        this.advList = advList;
    }

    public void setShopIntroduce(String shopIntroduce) {
        this.shopIntroduce = shopIntroduce;
    }

    public void setShopShowImg(String shopShowImg) {
        this.shopShowImg = shopShowImg;
    }
}
