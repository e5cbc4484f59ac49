/*
 * Holds one traffic-violation record returned by a query: record and user identifiers, keys for
 * the car and its brand, series and model, a group of c-prefixed violation fields, and a creation
 * time. Every member is a plain getter or setter with no checks and no derived values.
 */
package com.velsabex.qichetong.model.homepage.trafficviolations;

public class QueryResultBean {

    /**
     * A primitive int, so an absent id reads as 0 rather than null.
     */
    private int id;
    private String userLogicid;
    private String carErpkey;
    private String cNumber;
    private String brandErpkey;
    private String seriseErpkey;
    private String modelErpkey;
    private String cDate;
    private String cArea;
    private String cArchiveno;
    private String cAct;
    private String cCode;
    /**
     * An int, while cMoney is a double, and both default to zero when never set.
     */
    private int cFen;
    private double cMoney;
    private String cHandled;
    private String cHandledName;
    private String cHpzl;
    private String cWzcity;
    /**
     * Kept as text, so any parsing or date ordering is left to the caller.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserLogicid() {
        return userLogicid;
    }

    public void setUserLogicid(String userLogicid) {
        this.userLogicid = userLogicid;
    }

    public String getCarErpkey() {
        return carErpkey;
    }

    public void setCarErpkey(String carErpkey) {
        this.carErpkey = carErpkey;
    }

    public String getCNumber() {
        return cNumber;
    }

    public void setCNumber(String cNumber) {
        this.cNumber = cNumber;
    }

    public String getBrandErpkey() {
        return brandErpkey;
    }

    public void setBrandErpkey(String brandErpkey) {
        this.brandErpkey = brandErpkey;
    }

    public String getSeriseErpkey() {
        return seriseErpkey;
    }

    public void setSeriseErpkey(String seriseErpkey) {
        this.seriseErpkey = seriseErpkey;
    }

    public String getModelErpkey() {
        return modelErpkey;
    }

    public void setModelErpkey(String modelErpkey) {
        this.modelErpkey = modelErpkey;
    }

    public String getCDate() {
        return cDate;
    }

    public void setCDate(String cDate) {
        this.cDate = cDate;
    }

    public String getCArea() {
        return cArea;
    }

    public void setCArea(String cArea) {
        this.cArea = cArea;
    }

    public String getCArchiveno() {
        return cArchiveno;
    }

    public void setCArchiveno(String cArchiveno) {
        this.cArchiveno = cArchiveno;
    }

    public String getCAct() {
        return cAct;
    }

    public void setCAct(String cAct) {
        this.cAct = cAct;
    }

    public String getCCode() {
        return cCode;
    }

    public void setCCode(String cCode) {
        this.cCode = cCode;
    }

    public int getCFen() {
        return cFen;
    }

    public void setCFen(int cFen) {
        this.cFen = cFen;
    }

    /**
     * Returns a boxed Double built from the primitive field, so the result is never null. Compare
     * two results with equals or after unboxing, because == compares object references.
     */
    public Double getCMoney() {
        return cMoney;
    }

    public void setCMoney(double cMoney) {
        this.cMoney = cMoney;
    }

    public String getCHandled() {
        return cHandled;
    }

    public void setCHandled(String cHandled) {
        this.cHandled = cHandled;
    }

    public String getCHpzl() {
        return cHpzl;
    }

    public void setCHpzl(String cHpzl) {
        this.cHpzl = cHpzl;
    }

    public String getCWzcity() {
        return cWzcity;
    }

    public void setCWzcity(String cWzcity) {
        this.cWzcity = cWzcity;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Named with a lowercase c after get, unlike the other c-prefixed accessors. Tools that derive
     * property names from getters therefore report cHandledName here but CHandled for the
     * neighbouring field.
     */
    public String getcHandledName() {
        return cHandledName;
    }

    public void setcHandledName(String cHandledName) {
        this.cHandledName = cHandledName;
    }
}
