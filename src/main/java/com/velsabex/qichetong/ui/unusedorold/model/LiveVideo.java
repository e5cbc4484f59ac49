/*
 * Holds one live-video record as eleven string fields, with no parsing or checks. Every field has
 * a setter. Only type, video, videoimg, user_name, head and starttime have getters; createtime,
 * endtime, id2, logicid and user_logicid can be set but not read back through this class.
 */
package com.velsabex.qichetong.ui.unusedorold.model;

public class LiveVideo {

    /**
     * Every value, including the start, end and creation times, is kept as a String, so any
     * conversion to numbers or dates happens outside this class.
     */
    private String type;
    private String video;
    private String createtime;
    private String endtime;
    private String head;
    private String id2;
    private String logicid;
    private String starttime;
    private String user_logicid;
    private String user_name;
    private String videoimg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public void setLogicid(String logicid) {
        this.logicid = logicid;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setUser_logicid(String user_logicid) {
        this.user_logicid = user_logicid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVideoimg(String videoimg) {
        this.videoimg = videoimg;
    }

    public String getVideoimg() {
        return videoimg;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead() {
        return head;
    }

    public String getStarttime() {
        return starttime;
    }
}
