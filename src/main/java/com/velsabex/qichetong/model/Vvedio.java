/*
 * Holds fifteen String fields: content, creator, tag, title, counters, timestamps, identifiers and
 * the video, videoimg and weburl links. Thirteen have getter and setter pairs, while position and
 * updatetime can only be set.
 */
package com.velsabex.qichetong.model;

public class Vvedio {

    /**
     * commentnum and laudnum are text rather than ints, so counting or sorting by them needs
     * parsing first, and a blank or non-numeric value would make Integer.parseInt throw.
     */
    private String commentnum;
    private String content;
    /**
     * createtime, like updatetime, is an unparsed String with no enforced format.
     */
    private String createtime;
    private String creator;
    private String id2;
    /**
     * isclick is a String rather than a boolean, so checks must compare string values, and it is
     * null by default.
     */
    private String isclick;
    private String laudnum;
    private String logicid;
    private String tag;
    private String title;
    private String video;
    private String videoimg;
    private String weburl;
    /**
     * position and updatetime have setters only, so this class offers no way to read them back.
     */
    private String position;
    private String updatetime;

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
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

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public String getIsclick() {
        return isclick;
    }

    public void setIsclick(String isclick) {
        this.isclick = isclick;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public void setPosition(String position) {
        this.position = position;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
