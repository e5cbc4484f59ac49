/*
 * Records one past insurance quote trial: the plate number, model name, trial time, the two start
 * dates and each company's offer. It forms the top of a Serializable tree, from this history to
 * CompanyOfferInfoBean to BizOfferInfoBean, so a whole trial can be written with Java
 * serialization when the lists used are serializable.
 */
package com.velsabex.qichetong.model.homepage.insurance;

import java.io.Serializable;
import java.util.List;

public class InsuranceTrialHistoryBean implements Serializable {

    private String licenseNo;
    private String moldName;
    /**
     * Times and dates are strings; nothing here parses them or orders trials by them.
     */
    private String trialTime;
    private String forceStartDate;
    private String businessStartDate;

    private List<CompanyOfferInfoBean> companyOfferInfoList;

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getMoldName() {
        return moldName;
    }

    public void setMoldName(String moldName) {
        this.moldName = moldName;
    }

    public String getTrialTime() {
        return trialTime;
    }

    public void setTrialTime(String trialTime) {
        this.trialTime = trialTime;
    }

    public String getForceStartDate() {
        return forceStartDate;
    }

    public void setForceStartDate(String forceStartDate) {
        this.forceStartDate = forceStartDate;
    }

    public String getBusinessStartDate() {
        return businessStartDate;
    }

    public void setBusinessStartDate(String businessStartDate) {
        this.businessStartDate = businessStartDate;
    }

    public List<CompanyOfferInfoBean> getCompanyOfferInfoList() {
        return companyOfferInfoList;
    }

    public void setCompanyOfferInfoList(List<CompanyOfferInfoBean> companyOfferInfoList) {
        this.companyOfferInfoList = companyOfferInfoList;
    }

}
