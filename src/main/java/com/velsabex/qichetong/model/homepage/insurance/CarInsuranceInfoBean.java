/*
 * Collects a car's insurance-related details: licence number, model name, VIN, engine number,
 * register date, owner, two expiry dates and two policy numbers, model code, source and purchase
 * price, plus a list of per-item entries. All values are strings read and written through plain
 * accessors, with nothing parsed or checked.
 */
package com.velsabex.qichetong.model.homepage.insurance;

import java.util.List;

/**
 * Unlike BizOfferInfoBean, CompanyOfferInfoBean and InsuranceTrialHistoryBean, it does not
 * implement Serializable, so it cannot go through Java serialization as it stands.
 */
public class CarInsuranceInfoBean {

    /**
     * Fields keep capitalised names, so the setters assign them without a this prefix, since the
     * lower-case parameter names do not shadow them.
     */
    private String LicenseNo;
    private String ModleName;
    private String CarVin;
    private String EngineNo;
    private String RegisterDate;
    private String LicenseOwner;
    /**
     * Business and Force expiry dates, like BizNo and ForceNo, are separate strings; nothing here
     * links a number to its date.
     */
    private String BusinessExpireDate;
    private String ForceExpireDate;
    private String BizNo;
    private String ForceNo;
    private String AutoMoldCode;
    private String SourceName;
    private String PurchasePrice;

    /**
     * The getter returns this list itself and the setter stores the caller's list without copying.
     */
    private List<InsuranceInfoItemBean> infoList;

    public String getLicenseNo() {
        return LicenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        LicenseNo = licenseNo;
    }

    public String getModleName() {
        return ModleName;
    }

    public void setModleName(String modleName) {
        ModleName = modleName;
    }

    public String getCarVin() {
        return CarVin;
    }

    public void setCarVin(String carVin) {
        CarVin = carVin;
    }

    public String getEngineNo() {
        return EngineNo;
    }

    public void setEngineNo(String engineNo) {
        EngineNo = engineNo;
    }

    public String getRegisterDate() {
        return RegisterDate;
    }

    public void setRegisterDate(String registerDate) {
        RegisterDate = registerDate;
    }

    public String getLicenseOwner() {
        return LicenseOwner;
    }

    public void setLicenseOwner(String licenseOwner) {
        LicenseOwner = licenseOwner;
    }

    public String getBusinessExpireDate() {
        return BusinessExpireDate;
    }

    public void setBusinessExpireDate(String businessExpireDate) {
        BusinessExpireDate = businessExpireDate;
    }

    public String getForceExpireDate() {
        return ForceExpireDate;
    }

    public void setForceExpireDate(String forceExpireDate) {
        ForceExpireDate = forceExpireDate;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public List<InsuranceInfoItemBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InsuranceInfoItemBean> infoList) {
        this.infoList = infoList;
    }

    public String getBizNo() {
        return BizNo;
    }

    public void setBizNo(String bizNo) {
        BizNo = bizNo;
    }

    public String getForceNo() {
        return ForceNo;
    }

    public void setForceNo(String forceNo) {
        ForceNo = forceNo;
    }

    public String getAutoMoldCode() {
        return AutoMoldCode;
    }

    public void setAutoMoldCode(String autoMoldCode) {
        AutoMoldCode = autoMoldCode;
    }

    public String getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        PurchasePrice = purchasePrice;
    }



}
