/*
 * Keeps the raw data string of a response next to a list of VipLiChengBiChildBean; nothing here
 * parses data into the list, so a caller has to fill both.
 */
package com.velsabex.qichetong.model.vip;

import java.util.List;

public class VipLiChengBiBean {
    /**
     * [{"cgortGBi":"5","cGHPYProject":"保养","cSceneAction":"卡券查询","content":"卡券创建  +GrowL5"},...]
     * "innerCode": "0",
     * "innerMessage": ""
     */
    //返回的msg的data字段
    private String data;
    //里程币列表
    private List<VipLiChengBiChildBean> mVipLiChengBiChildList;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Returns null until the setter is called.
     */
    public List<VipLiChengBiChildBean> getVipLiChengBiChildList() {
        return mVipLiChengBiChildList;
    }

    public void setVipLiChengBiChildList(List<VipLiChengBiChildBean> vipLiChengBiChildList) {
        mVipLiChengBiChildList = vipLiChengBiChildList;
    }
}
