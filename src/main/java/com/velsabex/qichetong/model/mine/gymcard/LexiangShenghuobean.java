/*
 * Holds four string values, number, jskh, jskqsrq and jskzzrq, each with a plain getter and
 * setter. The setters do no checking, so any value, including null, is stored and returned exactly
 * as given.
 */
package com.velsabex.qichetong.model.mine.gymcard;

public class LexiangShenghuobean {

    private String number;
    private String jskh;
    private String jskqsrq;
    private String jskzzrq;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getJskh() {
        return jskh;
    }

    public void setJskh(String jskh) {
        this.jskh = jskh;
    }

    public String getJskqsrq() {
        return jskqsrq;
    }

    public void setJskqsrq(String jskqsrq) {
        this.jskqsrq = jskqsrq;
    }

    public String getJskzzrq() {
        return jskzzrq;
    }

    public void setJskzzrq(String jskzzrq) {
        this.jskzzrq = jskzzrq;
    }
}
