/*
 * Serializable holder of twenty-one String fields, among them vehicle details, premium and tax
 * amounts, loss counts, names, a payment link and order and policy identifiers, each reached
 * through a plain getter and setter. It has no constructor logic, no validation and no derived
 * value. Every field is null until set and then holds exactly the text it was given.
 */
package com.velsabex.qichetong.model.homepage.insured;

import java.io.Serializable;

public class InsuranceOrderBean implements Serializable {

    /**
     * type and policyStatus are free text here; no set of allowed values is enforced, so
     * comparisons elsewhere must match the exact strings.
     */
    private String type;
    private String fiId;
    /**
     * Counts are kept as text, so a caller that needs a number must parse them:
     * Integer.parseInt("2") gives 2, while null or non-numeric text throws NumberFormatException.
     */
    private String tciLossOccurredCount;
    private String vciLossOccurredCount;
    private String vciDiscount;
    private String vehicleTax;
    /**
     * Premiums and the tax are strings too. Double.parseDouble("1234.5") yields 1234.5, but a null
     * value throws NullPointerException rather than NumberFormatException.
     */
    private String tciPremium;
    private String vciPremium;
    private String holdername;
    private String insuredname;
    private String issueYear;
    /**
     * seatCount, issueYear and displacement are text as well; an empty string and null are
     * distinct states the caller must handle.
     */
    private String seatCount;
    private String displacement;
    /**
     * Stored unchecked as given; nothing here verifies that it is a well-formed link.
     */
    private String payUrl;
    private String policyStatus;
    private String orderId;
    private String brandName;
    private String licenseNo;
    private String purchasePrice;
    private String companyName;
    /**
     * totalPremium is stored on its own and is not recomputed from tciPremium, vciPremium or
     * vehicleTax, so it may not equal their sum.
     */
    private String totalPremium;


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFiId() {
        return fiId;
    }

    public void setFiId(String fiId) {
        this.fiId = fiId;
    }

    public String getTciLossOccurredCount() {
        return tciLossOccurredCount;
    }

    public void setTciLossOccurredCount(String tciLossOccurredCount) {
        this.tciLossOccurredCount = tciLossOccurredCount;
    }

    public String getVciLossOccurredCount() {
        return vciLossOccurredCount;
    }

    public void setVciLossOccurredCount(String vciLossOccurredCount) {
        this.vciLossOccurredCount = vciLossOccurredCount;
    }

    public String getVciDiscount() {
        return vciDiscount;
    }

    public void setVciDiscount(String vciDiscount) {
        this.vciDiscount = vciDiscount;
    }

    public String getVehicleTax() {
        return vehicleTax;
    }

    public void setVehicleTax(String vehicleTax) {
        this.vehicleTax = vehicleTax;
    }

    public String getTciPremium() {
        return tciPremium;
    }

    public void setTciPremium(String tciPremium) {
        this.tciPremium = tciPremium;
    }

    public String getVciPremium() {
        return vciPremium;
    }

    public void setVciPremium(String vciPremium) {
        this.vciPremium = vciPremium;
    }

    public String getHoldername() {
        return holdername;
    }

    public void setHoldername(String holdername) {
        this.holdername = holdername;
    }

    public String getInsuredname() {
        return insuredname;
    }

    public void setInsuredname(String insuredname) {
        this.insuredname = insuredname;
    }

    public String getIssueYear() {
        return issueYear;
    }

    public void setIssueYear(String issueYear) {
        this.issueYear = issueYear;
    }

    public String getSeatCount() {
        return seatCount;
    }

    public void setSeatCount(String seatCount) {
        this.seatCount = seatCount;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getPolicyStatus() {
        return policyStatus;
    }

    public void setPolicyStatus(String policyStatus) {
        this.policyStatus = policyStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLicenseNo() {
        return licenseNo;
    }

    public void setLicenseNo(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTotalPremium() {
        return totalPremium;
    }

    /**
     * Assigns the raw string; no format or range check is made on the amount.
     */
    public void setTotalPremium(String totalPremium) {
        this.totalPremium = totalPremium;
    }
}
