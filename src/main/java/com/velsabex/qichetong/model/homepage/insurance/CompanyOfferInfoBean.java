/*
 * Holds one company's quote result: a status code and message, the source name, three totals and
 * the per-line offers.
 */
package com.velsabex.qichetong.model.homepage.insurance;

import java.io.Serializable;
import java.util.List;

public class CompanyOfferInfoBean implements Serializable {

    /**
     * Int status code with its text in statusMessage; no meaning for particular values is fixed
     * here.
     */
    private int quoteStatus;
    private String sourceName;
    /**
     * Totals are set directly and not summed from bizOfferInfoList, so they stay as given even if
     * the list changes.
     */
    private double bizTotal;
    private double forceTotal;
    private double taxTotal;
    private String statusMessage;

    /**
     * BizOfferInfoBean implements Serializable, so serializing this bean also works for its list
     * when the List implementation is serializable, such as ArrayList.
     */
    private List<BizOfferInfoBean> bizOfferInfoList;

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public int getQuoteStatus() {
        return quoteStatus;
    }

    public void setQuoteStatus(int quoteStatus) {
        this.quoteStatus = quoteStatus;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public double getBizTotal() {
        return bizTotal;
    }

    public void setBizTotal(double bizTotal) {
        this.bizTotal = bizTotal;
    }

    public double getForceTotal() {
        return forceTotal;
    }

    public void setForceTotal(double forceTotal) {
        this.forceTotal = forceTotal;
    }

    public double getTaxTotal() {
        return taxTotal;
    }

    public void setTaxTotal(double taxTotal) {
        this.taxTotal = taxTotal;
    }

    public List<BizOfferInfoBean> getBizOfferInfoList() {
        return bizOfferInfoList;
    }

    public void setBizOfferInfoList(List<BizOfferInfoBean> bizOfferInfoList) {
        this.bizOfferInfoList = bizOfferInfoList;
    }
}
