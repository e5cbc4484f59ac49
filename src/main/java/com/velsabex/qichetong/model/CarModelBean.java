/*
 * Middle level of a three-level tree: CarBrandInfoBean holds these, and each holds its own
 * ChexingModel list. Accessors pass values straight through, so the list is null until set and
 * shared with the caller.
 */
package com.velsabex.qichetong.model;

import java.util.List;

public class CarModelBean {

    private String merpkey;//型号编号
    private String mname;//型号名称
    private List<ChexingModel> chexingModelList; //型号下车型

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getMerpkey() {
        return merpkey;
    }

    public void setMerpkey(String merpkey) {
        this.merpkey = merpkey;
    }

    public List<ChexingModel> getChexingModelList() {
        return chexingModelList;
    }

    public void setChexingModelList(List<ChexingModel> chexingModelList) {
        this.chexingModelList = chexingModelList;
    }
}
