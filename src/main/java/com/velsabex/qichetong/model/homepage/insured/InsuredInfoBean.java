/*
 * Groups one insurance record into four parts: applicant parties, a policy summary, a list of risk
 * lines and vehicle details. Each part is a static nested bean with plain getters and setters. The
 * outer class and all four nested classes implement Serializable, so a filled record can be
 * written as one object graph. Setters store the given reference or value as is, so nothing is
 * validated, converted or copied on the way in. Most values, including dates, amounts and counts,
 * are kept as Strings; only a few figures use double or int.
 */
package com.velsabex.qichetong.model.homepage.insured;

import java.io.Serializable;
import java.util.List;

public class InsuredInfoBean implements Serializable {

    /**
     * All four part references start as null. A record built without calling every setter returns
     * null from the matching getter, so a caller reading a nested value must check the part first.
     */
    private ApplicantBean applicant;
    private PolicyBean policy;
    /**
     * The List interface itself is not Serializable. Writing the outer bean succeeds only when the
     * list object stored here is serializable and so is each element in it. getRisks returns this
     * same list, so changes made through it change the bean.
     */
    private List<RisksBean> risks;
    private VehicleBean vehicle;

    public ApplicantBean getApplicant() {
        return applicant;
    }

    public PolicyBean getPolicy() {
        return policy;
    }

    public List<RisksBean> getRisks() {
        return risks;
    }

    public VehicleBean getVehicle() {
        return vehicle;
    }

    /**
     * Each setter accepts any value, null included, and replaces the stored part outright without
     * merging it with the old one.
     */
    public void setApplicant(ApplicantBean applicant) {
        this.applicant = applicant;
    }

    public void setPolicy(PolicyBean policy) {
        this.policy = policy;
    }

    /**
     * Keeps the caller's list object rather than a copy, so later changes the caller makes to that
     * list show up here. A null list is accepted and later returned by getRisks.
     */
    public void setRisks(List<RisksBean> risks) {
        this.risks = risks;
    }

    public void setVehicle(VehicleBean vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * One risk line of the record. As a static nested class it holds no link to an enclosing
     * InsuredInfoBean, so it can be created and serialized on its own.
     */
    public static class RisksBean implements Serializable {
        /**
         * amount and deductibleRate are kept exactly as set. No parsing or range check happens
         * here, so an empty or non-numeric string passes through.
         */
        private String amount;
        private String deductibleRate;
        /**
         * premium is a double, unlike the String premiums in PolicyBean. An unset premium reads
         * 0.0 and cannot be told apart from a real zero.
         */
        private double premium;
        private String riskCode;
        private String riskName;

        public String getAmount() {
            return amount;
        }

        public String getDeductibleRate() {
            return deductibleRate;
        }

        public double getPremium() {
            return premium;
        }

        public String getRiskCode() {
            return riskCode;
        }

        public String getRiskName() {
            return riskName;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDeductibleRate(String deductibleRate) {
            this.deductibleRate = deductibleRate;
        }

        public void setPremium(double premium) {
            this.premium = premium;
        }

        public void setRiskCode(String riskCode) {
            this.riskCode = riskCode;
        }

        public void setRiskName(String riskName) {
            this.riskName = riskName;
        }
    }

    /**
     * Vehicle details of the record, stored field by field with no cross-checks. For example, the
     * model codes here are not compared with anything when set.
     */
    public static class VehicleBean implements Serializable {
        private String attachNature;
        private String brandName;
        /**
         * curbWeight, displacement and tonnage are numeric, so each reads 0 when unset. seatCount
         * and purchasePrice are Strings, so they read null when unset, and any arithmetic on them
         * needs parsing first.
         */
        private double curbWeight;
        private double displacement;
        private String energyType;
        private String engineNo;
        /**
         * enrollDate, issueYear and transferDate are plain Strings with no format check. Any
         * comparison or ordering of them must parse them first.
         */
        private String enrollDate;
        private String frameNo;
        private String issueYear;
        /**
         * InsuredCarModelBean has a field with the same name. Nothing here keeps the two in step,
         * so code relating them must set each one itself.
         */
        private String jyModelCode;
        private String licenseNo;
        private String modelCode;
        private String plateColor;
        private String plateType;
        private String purchasePrice;
        private String seatCount;
        private int tonnage;
        private String transferDate;
        private String useNature;
        private String vehicleCategory;
        private String vehicleType;

        public String getAttachNature() {
            return attachNature;
        }

        public String getBrandName() {
            return brandName;
        }

        public double getCurbWeight() {
            return curbWeight;
        }

        public double getDisplacement() {
            return displacement;
        }

        public String getEnergyType() {
            return energyType;
        }

        public String getEngineNo() {
            return engineNo;
        }

        public String getEnrollDate() {
            return enrollDate;
        }

        public String getFrameNo() {
            return frameNo;
        }

        public String getIssueYear() {
            return issueYear;
        }

        public String getJyModelCode() {
            return jyModelCode;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public String getModelCode() {
            return modelCode;
        }

        public String getPlateColor() {
            return plateColor;
        }

        public String getPlateType() {
            return plateType;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public String getSeatCount() {
            return seatCount;
        }

        public int getTonnage() {
            return tonnage;
        }

        public String getTransferDate() {
            return transferDate;
        }

        public String getUseNature() {
            return useNature;
        }

        public String getVehicleCategory() {
            return vehicleCategory;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setAttachNature(String attachNature) {
            this.attachNature = attachNature;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public void setCurbWeight(double curbWeight) {
            this.curbWeight = curbWeight;
        }

        public void setDisplacement(double displacement) {
            this.displacement = displacement;
        }

        public void setEnergyType(String energyType) {
            this.energyType = energyType;
        }

        public void setEngineNo(String engineNo) {
            this.engineNo = engineNo;
        }

        public void setEnrollDate(String enrollDate) {
            this.enrollDate = enrollDate;
        }

        public void setFrameNo(String frameNo) {
            this.frameNo = frameNo;
        }

        public void setIssueYear(String issueYear) {
            this.issueYear = issueYear;
        }

        public void setJyModelCode(String jyModelCode) {
            this.jyModelCode = jyModelCode;
        }

        public void setLicenseNo(String licenseNo) {
            this.licenseNo = licenseNo;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public void setPlateColor(String plateColor) {
            this.plateColor = plateColor;
        }

        public void setPlateType(String plateType) {
            this.plateType = plateType;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public void setSeatCount(String seatCount) {
            this.seatCount = seatCount;
        }

        public void setTonnage(int tonnage) {
            this.tonnage = tonnage;
        }

        public void setTransferDate(String transferDate) {
            this.transferDate = transferDate;
        }

        public void setUseNature(String useNature) {
            this.useNature = useNature;
        }

        public void setVehicleCategory(String vehicleCategory) {
            this.vehicleCategory = vehicleCategory;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }
    }

    /**
     * Holds three parallel groups of party details, prefixed holder, insured and owner. Each group
     * has an address, ID number, ID type, name and phone, making fifteen String fields in all. The
     * groups are independent: setting one party leaves the others untouched, so when the same
     * person fills several roles, each group still has to be written separately.
     */
    public static class ApplicantBean implements Serializable {
        private String holderAddr;
        private String holderIdNo;
        private String holderIdType;
        private String holderName;
        private String holderPhone;
        private String insuredAddr;
        private String insuredIdNo;
        private String insuredIdType;
        private String insuredName;
        private String insuredPhone;
        private String ownerAddr;
        private String ownerIdNo;
        private String ownerIdType;
        private String ownerName;
        private String ownerPhone;

        public String getHolderAddr() {
            return holderAddr;
        }

        public String getHolderIdNo() {
            return holderIdNo;
        }

        public String getHolderIdType() {
            return holderIdType;
        }

        public String getHolderName() {
            return holderName;
        }

        public String getHolderPhone() {
            return holderPhone;
        }

        public String getInsuredAddr() {
            return insuredAddr;
        }

        public String getInsuredIdNo() {
            return insuredIdNo;
        }

        public String getInsuredIdType() {
            return insuredIdType;
        }

        public String getInsuredName() {
            return insuredName;
        }

        public String getInsuredPhone() {
            return insuredPhone;
        }

        public String getOwnerAddr() {
            return ownerAddr;
        }

        public String getOwnerIdNo() {
            return ownerIdNo;
        }

        public String getOwnerIdType() {
            return ownerIdType;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public String getOwnerPhone() {
            return ownerPhone;
        }

        public void setHolderAddr(String holderAddr) {
            this.holderAddr = holderAddr;
        }

        public void setHolderIdNo(String holderIdNo) {
            this.holderIdNo = holderIdNo;
        }

        public void setHolderIdType(String holderIdType) {
            this.holderIdType = holderIdType;
        }

        public void setHolderName(String holderName) {
            this.holderName = holderName;
        }

        public void setHolderPhone(String holderPhone) {
            this.holderPhone = holderPhone;
        }

        public void setInsuredAddr(String insuredAddr) {
            this.insuredAddr = insuredAddr;
        }

        public void setInsuredIdNo(String insuredIdNo) {
            this.insuredIdNo = insuredIdNo;
        }

        public void setInsuredIdType(String insuredIdType) {
            this.insuredIdType = insuredIdType;
        }

        public void setInsuredName(String insuredName) {
            this.insuredName = insuredName;
        }

        public void setInsuredPhone(String insuredPhone) {
            this.insuredPhone = insuredPhone;
        }

        public void setOwnerAddr(String ownerAddr) {
            this.ownerAddr = ownerAddr;
        }

        public void setOwnerIdNo(String ownerIdNo) {
            this.ownerIdNo = ownerIdNo;
        }

        public void setOwnerIdType(String ownerIdType) {
            this.ownerIdType = ownerIdType;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public void setOwnerPhone(String ownerPhone) {
            this.ownerPhone = ownerPhone;
        }
    }

    /**
     * Policy summary with two parallel groups, prefixed tci and vci. Each group has an end date, a
     * policy number and a premium; companyName and vehicleTax sit beside them. All eight values
     * are Strings, so premiums and tax are not summed or compared here, and code that does so must
     * parse them first.
     */
    public static class PolicyBean implements Serializable {
        private String companyName;
        private String tciPolicyEndDate;
        private String tciPolicyNo;
        private String tciPremium;
        private String vciPolicyEndDate;
        private String vciPolicyNo;
        private String vciPremium;
        private String vehicleTax;

        public String getCompanyName() {
            return companyName;
        }

        public String getTciPolicyEndDate() {
            return tciPolicyEndDate;
        }

        public String getTciPolicyNo() {
            return tciPolicyNo;
        }

        public String getTciPremium() {
            return tciPremium;
        }

        public String getVciPolicyEndDate() {
            return vciPolicyEndDate;
        }

        public String getVciPolicyNo() {
            return vciPolicyNo;
        }

        public String getVciPremium() {
            return vciPremium;
        }

        public String getVehicleTax() {
            return vehicleTax;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setTciPolicyEndDate(String tciPolicyEndDate) {
            this.tciPolicyEndDate = tciPolicyEndDate;
        }

        public void setTciPolicyNo(String tciPolicyNo) {
            this.tciPolicyNo = tciPolicyNo;
        }

        public void setTciPremium(String tciPremium) {
            this.tciPremium = tciPremium;
        }

        public void setVciPolicyEndDate(String vciPolicyEndDate) {
            this.vciPolicyEndDate = vciPolicyEndDate;
        }

        public void setVciPolicyNo(String vciPolicyNo) {
            this.vciPolicyNo = vciPolicyNo;
        }

        public void setVciPremium(String vciPremium) {
            this.vciPremium = vciPremium;
        }

        public void setVehicleTax(String vehicleTax) {
            this.vehicleTax = vehicleTax;
        }
    }
}
