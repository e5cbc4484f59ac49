/*
 * Holds one home-page goods entry: its id, name and image, three double prices, activity labels, a
 * vehicle type and two lists of nested activity beans. Every member is a plain field or accessor,
 * so no value is computed from another. It extends the adapter library's MultiItemEntity, so an
 * instance can be an item in that library's multi-type lists.
 */
package com.velsabex.qichetong.model.homepage.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeGoodListBean extends MultiItemEntity implements Serializable {

    /**
     * Two distinct int codes for the kinds of item this bean can stand for. No member of this
     * class reads or stores them.
     */
    public static final int Goods_List_Type = 1;//商品列表
    public static final int Activity_Type = 2;//活动商品

    private String goodsId;
    private String goodsName;
    private String imgUrl;
    /**
     * The three prices are primitive doubles, so a price that is never set reads 0.0 rather than
     * null. An absent price cannot be told apart from a real zero.
     */
    private double zhiDaoPrice;//指导价
    private double youHuiPrice;//优惠价
    private double goodsPrice;//商品价格

    /**
     * Starts as an empty ArrayList, so getActivityList returns a non-null list unless
     * setActivityList is given null. The setter stores the caller's list itself, and the getter
     * hands back that same object, so a change made through either one is seen through both.
     */
    private List<HomeActivityBean> mActivityList=new ArrayList<>();//活动标签列表
    private String activityTag;//活动标签
    private String brandType;//车辆类型
    private String brandTypeName;//车辆类型名称
    /**
     * A primitive boolean, so it reads false until setShowZhouKouText(true) runs.
     */
    private boolean showZhouKouText;//显示赠送免息券
    /**
     * Same handling as mActivityList: it starts as an empty list and its getter and setter share
     * the list by reference.
     */
    private List<HomeGoodsActivityBean> promoteRuleList =new ArrayList<>();//业务员红包

    public String getActivityTag() {
        return activityTag;
    }

    public void setActivityTag(String activityTag) {
        this.activityTag = activityTag;
    }

    public String getBrandType() {
        return brandType;
    }

    public void setBrandType(String brandType) {
        this.brandType = brandType;
    }

    public String getBrandTypeName() {
        return brandTypeName;
    }

    public void setBrandTypeName(String brandTypeName) {
        this.brandTypeName = brandTypeName;
    }

    public boolean isShowZhouKouText() {
        return showZhouKouText;
    }

    public void setShowZhouKouText(boolean showZhouKouText) {
        this.showZhouKouText = showZhouKouText;
    }

    public List<HomeGoodsActivityBean> getPromoteRuleList() {
        return promoteRuleList;
    }

    public void setPromoteRuleList(List<HomeGoodsActivityBean> promoteRuleList) {
        this.promoteRuleList = promoteRuleList;
    }

    public List<HomeActivityBean> getActivityList() {
        return mActivityList;
    }

    /**
     * The accessors use the property name activityList while the field is mActivityList, so
     * anything that maps by field name sees the m prefix.
     */
    public void setActivityList(List<HomeActivityBean> activityList) {
        mActivityList = activityList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getZhiDaoPrice() {
        return zhiDaoPrice;
    }

    public void setZhiDaoPrice(double zhiDaoPrice) {
        this.zhiDaoPrice = zhiDaoPrice;
    }

    public double getYouHuiPrice() {
        return youHuiPrice;
    }

    public void setYouHuiPrice(double youHuiPrice) {
        this.youHuiPrice = youHuiPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
