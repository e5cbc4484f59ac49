/*
 * Holds one contract entry as six Strings with plain accessors and no checks.
 */
package com.velsabex.qichetong.model.homepage.keepcar;

public class ContractBean {

    /**
     * agree is text, not a boolean, so any yes or no test on it must compare strings and handle
     * null.
     */
    private String agree;
    /**
     * content has a getter but no setter. A new instance returns null for it unless the field is
     * filled through reflection.
     */
    private String content;
    private String contractName;
    private String contractNumber;
    private String erpkey;
    private String pdfUrl;

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getContent() {
        return content;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }
}
