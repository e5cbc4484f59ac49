/*
 * Holds one news item: text, images, video, web link, counts for comments and likes, a praise
 * flag, a type with its name, timestamps, position, tags and other markers. Each value is stored
 * exactly as set, and no method checks or derives one field from another.
 */
package com.velsabex.qichetong.model.homepage.news;

public class News {

    /**
     * There are two comment counts: commentnum as a string and commentsNum as an int. They are set
     * independently and nothing syncs them, so a caller that bumps one must update the other if
     * both are shown.
     */
    private String commentnum;
    private int commentsNum;
    private String content;
    /**
     * Creation and update times are raw strings with no parsing, so comparing them needs a known
     * format.
     */
    private String createtime;
    /**
     * All images come in one string, so any splitting into separate URLs happens in the caller.
     */
    private String images;
    /**
     * Likewise laudnum is a string and praiseNum an int, two separate like counts with no link
     * between them.
     */
    private String laudnum;
    private String logicid;
    private String position;
    /**
     * When this int is unset it reads as 0. Incrementing it for a new like, for example from 7 to
     * 8, must go through the setter, because the class holds no logic of its own.
     */
    private int praiseNum;
    private String title;
    /**
     * Type and type name are stored separately, so the name shown is the one that was set, not one
     * mapped from the type code.
     */
    private String tname;
    private String type;
    private String updatetime;
    private String video;
    private String videoimg;
    private String weburl;
    /**
     * False by default. Toggling it does not change praiseNum, so the caller must adjust the count
     * when the flag flips.
     */
    private boolean praise;
    private String deleted;
    private String erpkey;
    private String tags;

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getLaudnum() {
        return laudnum;
    }

    public void setLaudnum(String laudnum) {
        this.laudnum = laudnum;
    }

    public String getLogicid() {
        return logicid;
    }

    public void setLogicid(String logicid) {
        this.logicid = logicid;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoimg() {
        return videoimg;
    }

    public void setVideoimg(String videoimg) {
        this.videoimg = videoimg;
    }

    public String getWeburl() {
        return weburl;
    }

    public void setWeburl(String weburl) {
        this.weburl = weburl;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
