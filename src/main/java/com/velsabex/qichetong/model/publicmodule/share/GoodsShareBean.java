/*
 * Holds what one goods share needs: the item's own title and content, a separate set of share
 * title, content, image and URL, an isBind int and rewardMoney text.
 */
package com.velsabex.qichetong.model.publicmodule.share;

public class GoodsShareBean {

    private String content;
    private String goodsId;
    /**
     * Stored as an int with no range check, so values other than 0 and 1 are kept as given.
     */
    private int isBind;
    /**
     * Money is kept as a String, so no rounding or arithmetic happens here; parse it before doing
     * sums.
     */
    private String rewardMoney;
    /**
     * shareContent and shareTitle are separate from content and title. Setting one pair leaves the
     * other untouched.
     */
    private String shareContent;
    private String shareImg;
    private String shareTitle;
    private String shareUrl;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
