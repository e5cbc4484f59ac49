/*
 * Holds one card record's available amount, car number, card number, card type and term, all as
 * strings.
 */
package com.velsabex.qichetong.model.mine.rights;

public class StoreValueBean {

    /**
     * The amount is text, so comparisons or sums need parsing first; null passes through the
     * setters unchanged.
     */
    private String availableAmount;
    private String carNumber;
    private String cardNum;
    private String cardType;
    private String term;

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * term is returned exactly as stored, with no date parsing or format check.
     */
    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }
}
