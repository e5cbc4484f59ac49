/*
 * Holds one dated entry: a date string, chengZhangZhi and liChengBi values as text, a status
 * string and an int type.
 */
package com.velsabex.qichetong.model.vip;

public class VipQianDaoRiLiBean {

    private String chengZhangZhi;
    private String date;
    private String liChengBi;
    /**
     * status is a String and type an int, set independently; nothing ties one to the other.
     */
    private String status;
    /**
     * type reads as 0 when it was never set.
     */
    private int type;

    public String getChengZhangZhi() {
        return chengZhangZhi;
    }

    public String getDate() {
        return date;
    }

    public String getLiChengBi() {
        return liChengBi;
    }

    public String getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setChengZhangZhi(String chengZhangZhi) {
        this.chengZhangZhi = chengZhangZhi;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLiChengBi(String liChengBi) {
        this.liChengBi = liChengBi;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
