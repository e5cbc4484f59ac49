/*
 * Holds an entry with a title, content, thumbnail and share URL, all as Strings. createtime,
 * erpkey and updatetime can be set but have no getters.
 */
package com.velsabex.qichetong.model;

public class LxbxBean {

    private String content;
    /**
     * shareurl is stored as given, and nothing here checks that it is a valid URL.
     */
    private String shareurl;
    private String title;
    /**
     * These three fields are write-only through accessors.
     */
    private String createtime;
    private String erpkey;
    private String thumbnail;
    private String updatetime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
