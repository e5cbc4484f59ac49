/*
 * Describes one promotion that a goods item takes part in: ids and names, price strings for
 * discount, group and bargain cases, sale and discount counts, gift data, purchase-limit fields
 * and a selection flag. All members are plain fields and accessors, so no value is computed from
 * another; for example, hasGift and promoteGiftBeanList are set on their own. GoodsBean holds a
 * list of these, and like GoodsBean this class implements Serializable.
 */
package com.velsabex.qichetong.model.homepage.mall;

import java.io.Serializable;
import java.util.List;

public class GoodsPromoteBean implements Serializable {

    private String promoteId;
    /**
     * promoteName and promoteTypeName are separate fields despite their matching comments, and
     * nothing here fills one from the other.
     */
    private String promoteName;//活动名称
    private String promoteTypeName;//活动名称
    private String promoteJoinTypeName;
    private String promoteType;//活动类型
    /**
     * activityPrice, bargainPrice, sumPrice and groupNumber are Strings. Each is null when absent
     * and text otherwise, so numeric use needs a null check and then parsing.
     */
    private String activityPrice;//折扣后价格
    private String activityTag;
    /**
     * sale and discount are primitive ints that read 0 when never set, so an unset discount cannot
     * be told apart from a real 0.
     */
    private int sale;//销量
    private int discount;//折扣

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    private String groupNumber;//拼团人数

    public String getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(String bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    private String bargainPrice;

    public String getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(String sumPrice) {
        this.sumPrice = sumPrice;
    }

    private String sumPrice;//砍价金额

    public int getSale() {
        return sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getPromoteTypeName() {
        return promoteTypeName;
    }

    public void setPromoteTypeName(String promoteTypeName) {
        this.promoteTypeName = promoteTypeName;
    }

    public String getPromoteId() {
        return promoteId;
    }

    public void setPromoteId(String promoteId) {
        this.promoteId = promoteId;
    }

    public String getPromoteName() {
        return promoteName;
    }

    public void setPromoteName(String promoteName) {
        this.promoteName = promoteName;
    }

    public String getPromoteJoinTypeName() {
        return promoteJoinTypeName;
    }

    public void setPromoteJoinTypeName(String promoteJoinTypeName) {
        this.promoteJoinTypeName = promoteJoinTypeName;
    }

    public String getActivityTag() {
        return activityTag;
    }

    public void setActivityTag(String activityTag) {
        this.activityTag = activityTag;
    }

    private String slogan;//业务员红包文案

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }


    /**
     * No initializer, so the getter returns null until the list is set. hasGift below is a
     * separate flag and is not derived from whether this list is empty.
     */
    private List<PromoteGiftBean> promoteGiftBeanList;//赠品列表

    public List<PromoteGiftBean> getPromoteGiftBeanList() {
        return promoteGiftBeanList;
    }

    public void setPromoteGiftBeanList(List<PromoteGiftBean> promoteGiftBeanList) {
        this.promoteGiftBeanList = promoteGiftBeanList;
    }

    public boolean isHasGift() {
        return hasGift;
    }

    public void setHasGift(boolean hasGift) {
        this.hasGift = hasGift;
    }

    private boolean hasGift;//是否赠送赠品

    /**
     * Selection state held by this instance only, false by default. Nothing here clears the flag
     * on other instances, so selecting one promotion leaves the others unchanged.
     */
    private boolean isSelect;//当前设为选中状态

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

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

    /**
     * isLimited, isRestricted, restrictedCnt and restrictedContent are independent fields.
     * restrictedCnt stays 0 and restrictedContent stays null when unset, whatever value
     * isRestricted holds.
     */
    private boolean isLimited;
    private boolean isRestricted;//是否限制
    private int restrictedCnt;//限制次数
    private String restrictedContent;//限制文案

    /**
     * The boolean fields keep their is prefix (isLimited, isRestricted, isSelect), while the
     * setters drop it, as in setLimited. The JavaBeans property names are therefore limited,
     * restricted and select, and field-based mapping sees the prefixed names.
     */
    public boolean isLimited() {
        return isLimited;
    }

    public void setLimited(boolean limited) {
        isLimited = limited;
    }

    public boolean isRestricted() {
        return isRestricted;
    }

    public void setRestricted(boolean restricted) {
        isRestricted = restricted;
    }

    public int getRestrictedCnt() {
        return restrictedCnt;
    }

    public void setRestrictedCnt(int restrictedCnt) {
        this.restrictedCnt = restrictedCnt;
    }

    public String getRestrictedContent() {
        return restrictedContent;
    }

    public void setRestrictedContent(String restrictedContent) {
        this.restrictedContent = restrictedContent;
    }
}
