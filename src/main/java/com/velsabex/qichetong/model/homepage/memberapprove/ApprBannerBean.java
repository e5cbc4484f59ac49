package com.velsabex.qichetong.model.homepage.memberapprove;

public class ApprBannerBean {

    private String content;
    private String deleted;
    private String img;
    private String logicid;
    private String title;
    private String url;
    private String video;
    private String videoimg;
    private String createtime;
    private String position;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLogicid() {
        return logicid;
    }

    public void setLogicid(String logicid) {
        this.logicid = logicid;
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

    public String getVideoimg() {
        return videoimg;
    }

    public void setVideoimg(String videoimg) {
        this.videoimg = videoimg;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
