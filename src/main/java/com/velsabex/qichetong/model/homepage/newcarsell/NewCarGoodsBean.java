/*
 * Describes one new-car listing for display and serialization. It holds identity and
 * classification keys, several price strings, brand, series and model names, media URLs, a
 * parameter list, a policy block and a test-drive flag. Accessors only read or write fields, so
 * derived values such as an effective price must be worked out by callers. Fields are declared in
 * several groups between the accessors, which matters when scanning for the full field list.
 */
package com.velsabex.qichetong.model.homepage.newcarsell;

import com.velsabex.qichetong.model.homepage.mall.GoodsBannerBean;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述:新车
 */
public class NewCarGoodsBean implements Serializable {


    /**
     * Every field here starts null until set; there is no constructor that fills them in.
     */
    private String cId;
    private String cImg;
    /**
     * cPrice, cSalePrice and discount are independent strings, and nothing here derives one from
     * another, so any price or discount calculation needs parsing by the caller.
     */
    private String cPrice;
    private String cDesc;
    private String cInfo;
    private String carClassName;
    private String carClassErpKey;
    /**
     * A name and a code for the same sale type are kept side by side, and nothing keeps them
     * consistent.
     */
    private String  cSaleTypeName;
    private String  cSaleType;
    private String seriesName;//车系名称
    private String brandName;//品牌名称
    private String brandErpkey;//品牌编号
    private String seriesErpkey;//车系编号
    private String modelName;//品牌型号
    private String cSalePrice;//销售价格

    private String cMoney;//比如 1.0T
    private String  cExteriorsUrl;//外观
    private String  cInteriorUrl;//内饰

    /**
     * The getter keeps a lower-case c after "get", so the bean property derived from it is
     * "cMoney", matching the field. A getter named getCMoney would instead yield the property
     * "CMoney".
     */
    public String getcMoney() {
        return cMoney;
    }

    public void setcMoney(String cMoney) {
        this.cMoney = cMoney;
    }

    public String getBrandErpkey() {
        return brandErpkey;
    }

    public void setBrandErpkey(String brandErpkey) {
        this.brandErpkey = brandErpkey;
    }

    public String getSeriesErpkey() {
        return seriesErpkey;
    }

    public void setSeriesErpkey(String seriesErpkey) {
        this.seriesErpkey = seriesErpkey;
    }

    /**
     * Declared between the accessors rather than with the other fields. It stays null until set,
     * so callers must check it before iterating.
     */
    private List<GoodsBannerBean> goodsBannerList;//商品大图

    public List<GoodsBannerBean> getGoodsBannerList() {
        return goodsBannerList;
    }

    public void setGoodsBannerList(List<GoodsBannerBean> goodsBannerList) {
        this.goodsBannerList = goodsBannerList;
    }

    public String getcSalePrice() {
        return cSalePrice;
    }

    public void setcSalePrice(String cSalePrice) {
        this.cSalePrice = cSalePrice;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getcDesc() {
        return cDesc;
    }

    public void setcDesc(String cDesc) {
        this.cDesc = cDesc;
    }

    /**
     * t参数数据
     */
    private List<String> tNewCarParamList;
    /**
     * 政策数据
     */
    private NewCarPolicyBean newCarPolicyBean;
    /**
     * videoUrl
     */
    private String videoUrl;
    /**
     * 视频封面图
     */
    private String videoPicUrl;
    /**
     * 折扣
     */
    private String discount;

    /**
     * A primitive boolean, so an unset value reads as false. With this field name, the accessors
     * isTestdrive and setTestdrive expose the bean property "testdrive".
     */
    private boolean  isTestdrive;//true : 可以试驾

    public String getcPrice() {
        return cPrice;
    }

    public void setcPrice(String cPrice) {
        this.cPrice = cPrice;
    }

    public String getcImg() {
        return cImg;
    }

    public void setcImg(String cImg) {
        this.cImg = cImg;
    }

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getcInfo() {
        return cInfo;
    }

    public void setcInfo(String cInfo) {
        this.cInfo = cInfo;
    }

    public String getCarClassName() {
        return carClassName;
    }

    public void setCarClassName(String carClassName) {
        this.carClassName = carClassName;
    }

    public String getCarClassErpKey() {
        return carClassErpKey;
    }

    public void setCarClassErpKey(String carClassErpKey) {
        this.carClassErpKey = carClassErpKey;
    }

    public String getcSaleTypeName() {
        return cSaleTypeName;
    }

    public void setcSaleTypeName(String cSaleTypeName) {
        this.cSaleTypeName = cSaleTypeName;
    }

    public String getcSaleType() {
        return cSaleType;
    }

    public void setcSaleType(String cSaleType) {
        this.cSaleType = cSaleType;
    }

    /**
     * The lower-case "t" after "get" follows the same rule as getcMoney, keeping the derived
     * property name equal to the field name "tNewCarParamList".
     */
    public List<String> gettNewCarParamList() {
        return tNewCarParamList;
    }

    /**
     * Keeps the given list reference, so later changes the caller makes to that list are seen
     * through this bean.
     */
    public void settNewCarParamList(List<String> tNewCarParamList) {
        this.tNewCarParamList = tNewCarParamList;
    }

    /**
     * May return null. A caller reaching for the policy list must check both this bean and its
     * list.
     */
    public NewCarPolicyBean getNewCarPolicyBean() {
        return newCarPolicyBean;
    }

    public void setNewCarPolicyBean(NewCarPolicyBean newCarPolicyBean) {
        this.newCarPolicyBean = newCarPolicyBean;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * Stored as text with no format enforced here, so the caller decides how to parse and apply
     * it.
     */
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public boolean isTestdrive() {
        return isTestdrive;
    }

    public void setTestdrive(boolean testdrive) {
        isTestdrive = testdrive;
    }

    /**
     * The exterior and interior URLs are stored separately from cImg and the banner list, so a
     * screen showing all images has to read each field.
     */
    public String getcExteriorsUrl() {
        return cExteriorsUrl;
    }

    public void setcExteriorsUrl(String cExteriorsUrl) {
        this.cExteriorsUrl = cExteriorsUrl;
    }

    public String getcInteriorUrl() {
        return cInteriorUrl;
    }

    public void setcInteriorUrl(String cInteriorUrl) {
        this.cInteriorUrl = cInteriorUrl;
    }
}
