/*
 * Holds one mall goods entry for both list rows and detail pages: ids, names, images, price
 * strings, promotion data, refund and contract flags, and nested banner, spec and promotion lists.
 * Every member is a plain field or accessor, so no value is derived from another; for example,
 * hasPromotion and goodsPromoteBeanList are set independently and can disagree. It extends the
 * adapter library's MultiItemEntity so it can be an item in that library's multi-type lists. The
 * four int constants are distinct category codes that no member of the class reads.
 */
package com.velsabex.qichetong.model.homepage.mall;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class GoodsBean extends MultiItemEntity implements Serializable {

    /**
     * Codes 1 to 4, one per kind of goods. No field here stores them, so the code that builds
     * items decides where they are applied.
     */
    public static final int SECONDS_KILL_TYPE = 1;//秒杀商品类型
    public static final int HOT_TYPE = 2;//热销商品类型
    public static final int GROUP_BUY_TYPE = 3;//拼团商品类型
    public static final int RECOMMEND_TYPE = 4;//推荐商品类型

    private String goodsId;//商品id
    private String goodsInfo;//商品详情
    private String goodsImageUrl;//商品图片url
    private String goodsName;//商品名称
    private String goodsDes;//商品描述
    /**
     * Prices here, like activityPrice and sales further down, are Strings. They are null when the
     * data omits them and text such as "199.00" otherwise, so any comparison or sum must first
     * handle null and then parse the text.
     */
    private String goodsPrice;//拼团价格
    private String goodsMarketPrice;//市场价格
    /**
     * The refund rule is kept as an id and a display name in two fields, and nothing checks that
     * the two match.
     */
    private String refundRuleId;//退款规则ID
    private String refundRuleName;//退款规则名称

    public String getRefundRuleId() {
        return refundRuleId;
    }

    public void setRefundRuleId(String refundRuleId) {
        this.refundRuleId = refundRuleId;
    }

    public String getRefundRuleName() {
        return refundRuleName;
    }

    public void setRefundRuleName(String refundRuleName) {
        this.refundRuleName = refundRuleName;
    }

    //详情返回字段
    private String distributionName;
    private String goodsSpecName;//商品规格
    private String slogan;//业务员红包
    /**
     * specBeanList, goodsBannerList, goodsPromoteBeanList and groupGoodsDescList have no
     * initializer. Their getters return null until set, so any loop over them needs a null check
     * first.
     */
    private List<GoodsSpecBean> specBeanList;
    private String goodsProject;//商品项目id

    /**
     * type, distribute, isContract and isReturn are String codes. A check must compare text such
     * as "1", and an absent value is null rather than a default.
     */
    private String type;//是否现货
    private String workHours;//套餐工时

    public boolean isItemClick() {
        return itemClick;
    }

    public void setItemClick(boolean itemClick) {
        this.itemClick = itemClick;
    }

    public String getWorkHours() {
        return workHours;
    }

    public void setWorkHours(String workHours) {
        this.workHours = workHours;
    }

    /**
     * A primitive boolean, so it reads false until setItemClick(true) runs. The clicked state
     * belongs to this instance alone.
     */
    private boolean itemClick;

    public String getDistribute() {
        return distribute;
    }

    public void setDistribute(String distribute) {
        this.distribute = distribute;
    }

    /**
     * This field is separate from distribution and distributionName further down, and no code here
     * links the three.
     */
    private String distribute;//服务交付模式（0:未来决策 1:自产自销）

    public String getGoodsLongImg() {
        return goodsLongImg;
    }

    public void setGoodsLongImg(String goodsLongImg) {
        this.goodsLongImg = goodsLongImg;
    }

    private String goodsLongImg;//商品图集

    private List<GoodsBannerBean> goodsBannerList;
    private String goodsType;

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDes() {
        return goodsDes;
    }

    public void setGoodsDes(String goodsDes) {
        this.goodsDes = goodsDes;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsProject() {
        return goodsProject;
    }

    public void setGoodsProject(String goodsProject) {
        this.goodsProject = goodsProject;
    }

    public List<GoodsBannerBean> getGoodsBannerList() {
        return goodsBannerList;
    }

    public void setGoodsBannerList(List<GoodsBannerBean> goodsBannerList) {
        this.goodsBannerList = goodsBannerList;
    }

    public List<GoodsSpecBean> getSpecBeanList() {
        return specBeanList;
    }

    public void setSpecBeanList(List<GoodsSpecBean> specBeanList) {
        this.specBeanList = specBeanList;
    }

    public String getGoodsSpecName() {
        return goodsSpecName;
    }

    public void setGoodsSpecName(String goodsSpecName) {
        this.goodsSpecName = goodsSpecName;
    }

    private String promoteTypeName;//活动名称
    private String activityTag;

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getPromoteTypeName() {
        return promoteTypeName;
    }

    public void setPromoteTypeName(String promoteTypeName) {
        this.promoteTypeName = promoteTypeName;
    }

    public List<GoodsPromoteBean> getGoodsPromoteBeanList() {
        return goodsPromoteBeanList;
    }

    public void setGoodsPromoteBeanList(List<GoodsPromoteBean> goodsPromoteBeanList) {
        this.goodsPromoteBeanList = goodsPromoteBeanList;
    }

    /**
     * Promotion data is stored twice: in the top-level promoteType, promoteTypeName, activityPrice
     * and activityTag fields, and in the per-promotion beans of this list. Nothing copies between
     * the two, so they can disagree unless the code that fills them keeps them in step.
     */
    private List<GoodsPromoteBean> goodsPromoteBeanList;//商品参与活动列表

    public boolean isHasPromotion() {
        return hasPromotion;
    }

    public void setHasPromotion(boolean hasPromotion) {
        this.hasPromotion = hasPromotion;
    }

    private boolean hasPromotion;//商品是否参与活动

    public String getActivityTag() {
        return activityTag;
    }

    public void setActivityTag(String activityTag) {
        this.activityTag = activityTag;
    }

    private String promoteType;//参与活动类型
    private String activityPrice;//活动价格

    public String getPromoteType() {
        return promoteType;
    }

    public void setPromoteType(String promoteType) {
        this.promoteType = promoteType;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getGoodsMarketPrice() {
        return goodsMarketPrice;
    }

    public void setGoodsMarketPrice(String goodsMarketPrice) {
        this.goodsMarketPrice = goodsMarketPrice;
    }

    private String sales;

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private List<String> groupGoodsDescList;

    public List<String> getGroupGoodsDescList() {
        return groupGoodsDescList;
    }

    public void setGroupGoodsDescList(List<String> groupGoodsDescList) {
        this.groupGoodsDescList = groupGoodsDescList;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    private String goodsTypeName;

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public boolean isHiddenShop() {
        return isHiddenShop;
    }

    public void setHiddenShop(boolean hiddenShop) {
        isHiddenShop = hiddenShop;
    }

    /**
     * The field keeps its is prefix, while the accessors are isHiddenShop and setHiddenShop. The
     * JavaBeans property name is therefore hiddenShop, and field-based mapping sees isHiddenShop.
     */
    private boolean isHiddenShop;//是否隐藏品牌 true:隐藏 false:显示

    /**
     * A primitive int, so it reads 0 both when unset and when explicitly set to 0.
     */
    private int grantType;

    public int getGrantType() {
        return grantType;
    }

    public void setGrantType(int grantType) {
        this.grantType = grantType;
    }

    private String isContract;// 是否签约(0: 不签约 1:签约)

    public String getIsContract() {
        return isContract;
    }

    /**
     * Unlike the other setters, which return void, this one returns the bean itself. A call can
     * therefore be followed directly by another call on the result, for example
     * bean.setIsContract("1").getGoodsId().
     */
    public GoodsBean setIsContract(String isContract) {
        this.isContract = isContract;
        return this;
    }

    private String distribution;

    public String getDistribution() {
        return distribution;
    }

    public void setDistribution(String distribution) {
        this.distribution = distribution;
    }

    private String isReturn;//是否可退 0:否 1:是

    public String getIsReturn() {
        return isReturn;
    }

    public void setIsReturn(String isReturn) {
        this.isReturn = isReturn;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    /**
     * A String with no default. GoodsProjectBean has a field with the same name, and nothing here
     * copies between the two.
     */
    private String serviceType;
    public String getServiceType() {
        return serviceType;
    }
    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
}
