/*
 * Carries one picture entry: its URL, a boolean marker and two integer codes for how the picture
 * is shown. Unlike the sibling appointment beans, it does not implement Serializable.
 */
package com.velsabex.qichetong.model.community;

public class AppointmentKeyPicBean  {
    private String picUrl ;
    private boolean all ;
    private int picType ;  // 0 正常显示  1 再次修改图片
    //隐藏显示状态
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
