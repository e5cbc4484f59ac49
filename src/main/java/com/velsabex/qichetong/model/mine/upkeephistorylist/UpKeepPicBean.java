/*
 * Mutable holder for one picture entry: an image URL, a boolean flag and two integer codes, each
 * read and written only through a plain getter and setter with no checks.
 */
package com.velsabex.qichetong.model.mine.upkeephistorylist;

public class UpKeepPicBean {

    private String picUrl;
    /**
     * Starts as false and the two int codes start as 0, so an entry whose setters never ran looks
     * the same as one set to those values.
     */
    private boolean all;
    private int picType;
    private int showType;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public int getPicType() {
        return picType;
    }

    public void setPicType(int picType) {
        this.picType = picType;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }
}
