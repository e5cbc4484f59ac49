/*
 * Describes one customer-care activity: its name, type, key, time window and description, plus the
 * media, share image, link addresses and a free-form JSON parameter object used to present or open
 * it. Every member is a direct field accessor with no conversion or checks.
 */
package com.velsabex.qichetong.model.homepage.customercare;

import org.json.JSONObject;

public class ActiveBean {
    private String activeName;//活动名字
    private String activeType;//活动类型
    private String activeKey;//活动编号
    /**
     * Start and end times are plain strings; nothing here parses them or checks that the start
     * comes before the end.
     */
    private String startTime;//开始时间
    private String activeDesc;//活动内容
    private String endTime;//结束时间
    //视频
    private String video;
    //视频分享图片
    private String shareImg;
    //0为图片1为视频
    private int grantType;
    //分享图片地址
    private String showImg;

    private String activeUrl;//活动地址

    /**
     * A separate string from activeType; nothing in this class links or compares the two.
     */
    private String type;

    /**
     * Held apart from activeUrl, with no rule here choosing between them.
     */
    private String linkUrl;

    /**
     * Kept as an org.json JSONObject; the getter returns the same instance, so changes a caller
     * makes to it show up in this bean.
     */
    private JSONObject params;

    public String getActiveName() {
        return activeName;
    }

    public void setActiveName(String activeName) {
        this.activeName = activeName;
    }

    public String getActiveType() {
        return activeType;
    }

    public void setActiveType(String activeType) {
        this.activeType = activeType;
    }

    public String getActiveKey() {
        return activeKey;
    }

    public void setActiveKey(String activeKey) {
        this.activeKey = activeKey;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getActiveDesc() {
        return activeDesc;
    }

    public void setActiveDesc(String activeDesc) {
        this.activeDesc = activeDesc;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Returns the int as stored; values other than 0 and 1 are not rejected anywhere in this
     * class.
     */
    public int getGrantType() {
        return grantType;
    }

    public void setGrantType(int grantType) {
        this.grantType = grantType;
    }

    public String getShowImg() {
        return showImg;
    }

    public void setShowImg(String showImg) {
        this.showImg = showImg;
    }

    public String getActiveUrl() {
        return activeUrl;
    }

    public void setActiveUrl(String activeUrl) {
        this.activeUrl = activeUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JSONObject getParams() {
        return params;
    }

    public void setParams(JSONObject params) {
        this.params = params;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
