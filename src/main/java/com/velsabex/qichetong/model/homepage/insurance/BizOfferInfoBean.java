/*
 * Holds one insurance line in a company quote: its name, a boolean isBJMP flag and the amount as a
 * string.
 */
package com.velsabex.qichetong.model.homepage.insurance;

import java.io.Serializable;

public class BizOfferInfoBean implements Serializable {

    private String name;
    private boolean isBJMP;
    private String money;

    /**
     * The only constructor takes all three values, so the class has no no-argument constructor.
     */
    public BizOfferInfoBean(String name,boolean isBJMP,String money){
        this.name = name;
        this.isBJMP = isBJMP;
        this.money = money;
    }
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isBJMP() {
        return isBJMP;
    }

    public void setBJMP(boolean BJMP) {
        isBJMP = BJMP;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }


}
