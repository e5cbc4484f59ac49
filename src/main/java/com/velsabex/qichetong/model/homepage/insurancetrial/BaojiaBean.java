/*
 * Serializable holder for a top-level record: a license number, a model name, three date-like
 * strings and a list of BaojiaItemBean entries, reached through plain getters and setters that do
 * no validation and derive no values.
 */
package com.velsabex.qichetong.model.homepage.insurancetrial;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaojiaBean implements Serializable {

    private String LicenseNo;
    private String MoldName;
    private String ForceStartDate;
    private String BusinessStartDate;
    private String Shisuanshijian;
    /**
     * Each BaojiaItemBean has its own ForceStartDate, BusinessStartDate and Shisuanshijian, and
     * nothing here keeps those in step with the fields above.
     */
    private List<BaojiaItemBean> Item;

    public BaojiaBean() {
        // Starting with an empty ArrayList lets callers iterate or add right away. getItem returns
        // null only if a null list is later stored, for example through setItem(null).
        Item = new ArrayList<>();
    }

    public String getLicenseNo() {
        return LicenseNo;
    }

    public void setLicenseNo(String LicenseNo) {
        this.LicenseNo = LicenseNo;
    }

    public String getMoldName() {
        return MoldName;
    }

    public void setMoldName(String MoldName) {
        this.MoldName = MoldName;
    }

    public String getForceStartDate() {
        return ForceStartDate;
    }

    public void setForceStartDate(String ForceStartDate) {
        this.ForceStartDate = ForceStartDate;
    }

    public String getBusinessStartDate() {
        return BusinessStartDate;
    }

    public void setBusinessStartDate(String BusinessStartDate) {
        this.BusinessStartDate = BusinessStartDate;
    }

    public String getShisuanshijian() {
        return Shisuanshijian;
    }

    public void setShisuanshijian(String Shisuanshijian) {
        this.Shisuanshijian = Shisuanshijian;
    }

    public List<BaojiaItemBean> getItem() {
        return Item;
    }

    public void setItem(List<BaojiaItemBean> Item) {
        this.Item = Item;
    }

}
