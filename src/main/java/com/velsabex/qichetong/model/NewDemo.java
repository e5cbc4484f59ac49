/*
 * Holds one news item with an id, erpkey, text fields, a type code, media paths, a position and a
 * deleted value, exposed only through setters and getters.
 */
package com.velsabex.qichetong.model;

public class NewDemo {
    /**
     * id : 5822
     * erpkey : 201811165822
     * title :
     * content :
     * url :
     * type : 1
     * videoimg : img/newsvideo/201811165822.jpg
     * video : video/newsvideo/201811165822.avi
     * position : 2
     * createtime : 1542332583
     * deleted : 0
     */

    private int id;
    private String erpkey;
    private String title;
    private String content;
    private String url;
    /**
     * type and position are bare ints with no constants or range check in this class, so any value
     * from the source is accepted.
     */
    private int type;
    /**
     * videoimg and video hold relative paths in the sample, and nothing here joins them to a base
     * address, so callers must do that before loading.
     */
    private String videoimg;
    private String video;
    private int position;
    /**
     * createtime is an int; the sample value 1542332583 fits below the int maximum of 2147483647,
     * but a larger value would not.
     */
    private int createtime;
    /**
     * deleted is kept as an int, 0 in the sample, rather than a boolean, so callers compare it
     * numerically.
     */
    private int deleted;

    public void setId(int id) {
        this.id = id;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoimg(String videoimg) {
        this.videoimg = videoimg;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public int getId() {
        return id;
    }

    public String getErpkey() {
        return erpkey;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getVideoimg() {
        return videoimg;
    }

    public String getVideo() {
        return video;
    }

    public int getPosition() {
        return position;
    }

    public int getCreatetime() {
        return createtime;
    }

    public int getDeleted() {
        return deleted;
    }
}
