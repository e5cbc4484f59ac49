/*
 * Holds one invoice record with content, date, issue and title types, type name, money, order id,
 * shop name, status, submit info, used time, a bill number and a PDF URL. It implements
 * Serializable so instances can be passed through Java serialization, and every value is set and
 * read through plain accessors.
 */
package com.velsabex.qichetong.model.mine.order;

import java.io.Serializable;

/**
 * Every field is a String or an int, both of which serialize without extra work.
 */
public class InvoiceBean implements Serializable {

    private String invoiceContent;
    private String invoiceDate;
    /**
     * invoiceIssueType and invoiceTitleType are ints that default to 0, so an unset type reads the
     * same as a type set to 0.
     */
    private int invoiceIssueType;
    private int invoiceTitleType;
    private String invoiceTypeName;
    /**
     * Text, not a number; parse it before any calculation, which fails if it is null or not
     * numeric.
     */
    private String money;
    private String orderId;
    private String shopName;
    /**
     * An int status that defaults to 0 when never set.
     */
    private int status;
    private String submitInfo;
    private String usedTime;
    /**
     * Stored as given with no format check.
     */
    private String xsfBillno;
    /**
     * Held as a plain string; nothing here checks that it forms a valid URL.
     */
    private String pdfUrl;

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public int getInvoiceIssueType() {
        return invoiceIssueType;
    }

    public void setInvoiceIssueType(int invoiceIssueType) {
        this.invoiceIssueType = invoiceIssueType;
    }

    public int getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(int invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubmitInfo() {
        return submitInfo;
    }

    public void setSubmitInfo(String submitInfo) {
        this.submitInfo = submitInfo;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public String getXsfBillno() {
        return xsfBillno;
    }

    public void setXsfBillno(String xsfBillno) {
        this.xsfBillno = xsfBillno;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }
}
