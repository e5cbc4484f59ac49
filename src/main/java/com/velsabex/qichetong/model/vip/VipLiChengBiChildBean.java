/*
 * Holds one row: data text, showCoin and showGrowth values as Strings, a title, two colour flags,
 * and corderFlag, num and type strings.
 */
package com.velsabex.qichetong.model.vip;

public class VipLiChengBiChildBean {

    private String data;
    /**
     * showCoin and showGrowth are text, so adding them as Strings joins rather than sums: "12" +
     * "3" gives "123". Parse them before totalling.
     */
    private String showCoin;
    private String showGrowth;
    private String title;
    /**
     * chengZhangcolor and liChengBicolor are separate booleans, so both, either or neither can be
     * true; nothing here makes them exclusive.
     */
    private boolean chengZhangcolor;
    private boolean liChengBicolor;
    /**
     * corderFlag, num and type hold text as set; type here is a String, unlike the int type in
     * VipQianDaoRiLiBean.
     */
    private String corderFlag;
    private String num;
    private String type;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getShowCoin() {
        return showCoin;
    }

    public void setShowCoin(String showCoin) {
        this.showCoin = showCoin;
    }

    public String getShowGrowth() {
        return showGrowth;
    }

    public void setShowGrowth(String showGrowth) {
        this.showGrowth = showGrowth;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChengZhangcolor() {
        return chengZhangcolor;
    }

    public void setChengZhangcolor(boolean chengZhangcolor) {
        this.chengZhangcolor = chengZhangcolor;
    }

    public boolean isLiChengBicolor() {
        return liChengBicolor;
    }

    public void setLiChengBicolor(boolean liChengBicolor) {
        this.liChengBicolor = liChengBicolor;
    }

    public void setCorderFlag(String corderFlag) {
        this.corderFlag = corderFlag;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setType(String type) {
        this.type = type;
    }
}
