/*
 * Plain holder for four string values of a bank card record, filled and read through getters and
 * setters with no validation.
 */
package com.velsabex.qichetong.model.mine.userinfo;

public class BankBean {

    /**
     * The fields have package access, so classes in this package can change them directly without
     * going through the setters.
     */
    String no;
    String BankName;
    /**
     * Both indicator fields are strings rather than booleans, so callers compare text values; null
     * means the value was never set.
     */
    String isDebit;
    String isCrebit;

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getIsDebit() {
        return isDebit;
    }

    public void setIsDebit(String isDebit) {
        this.isDebit = isDebit;
    }

    public String getIsCrebit() {
        return isCrebit;
    }

    public void setIsCrebit(String isCrebit) {
        this.isCrebit = isCrebit;
    }
}
