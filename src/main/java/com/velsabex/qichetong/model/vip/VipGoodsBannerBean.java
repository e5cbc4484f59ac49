/*
 * Wraps one picture URL, fixed by the constructor and read through getPicUrl.
 */
package com.velsabex.qichetong.model.vip;

public class VipGoodsBannerBean {

    private String picUrl;

    public VipGoodsBannerBean(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
