/*
 * Holds one banner item: title and content, image and video sources, jump settings, and display
 * fields such as position, scroll type and material type. Each setter stores its argument and each
 * getter returns it, so no link between fields is enforced, for instance between isJump and the
 * jump target or URL fields.
 */
package com.velsabex.qichetong.model.publicmodule;

public class BannerBean {

    private String content;
    private String htmlUrl;
    /**
     * imageUrl and img are two separate image fields. Neither is filled from the other, so a
     * reader may find only one of them set.
     */
    private String imageUrl;
    private String img;
    private String isJump;
    private String jumpTarget;
    /**
     * jumpType and materialType are ints that default to 0 when unset, while isJump is a String;
     * the three are stored independently.
     */
    private int jumpType;
    private String logicId;
    private int materialType;
    private String params;
    private String scrollType;
    private String title;
    /**
     * url, htmlUrl, jumpUrl and videoUrl are each stored on their own, and there is no fallback
     * from one to another here.
     */
    private String url;
    private String video;
    private String videoUrl;
    /**
     * videoimg and videoImg differ only in case, so they are distinct fields with setters
     * setVideoimg and setVideoImg; calling the wrong one leaves the other null.
     */
    private String videoimg;
    private String createtime;
    /**
     * deleted is a String, not a boolean, so its value is compared as text.
     */
    private String deleted;
    private String jumpUrl;
    private String position;
    private String type;
    private String videoImg;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIsJump() {
        return isJump;
    }

    public void setIsJump(String isJump) {
        this.isJump = isJump;
    }

    public String getJumpTarget() {
        return jumpTarget;
    }

    public void setJumpTarget(String jumpTarget) {
        this.jumpTarget = jumpTarget;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getLogicId() {
        return logicId;
    }

    public void setLogicId(String logicId) {
        this.logicId = logicId;
    }

    public int getMaterialType() {
        return materialType;
    }

    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getScrollType() {
        return scrollType;
    }

    public void setScrollType(String scrollType) {
        this.scrollType = scrollType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoimg() {
        return videoimg;
    }

    public void setVideoimg(String videoimg) {
        this.videoimg = videoimg;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }
}
