/*
 * Pairs a name with a money amount, both kept as Strings.
 */
package com.velsabex.qichetong.model.homepage.insurance;

public class InsuranceInfoItemBean {

    private String name;
    private String money;

    /**
     * The no-arg constructor leaves both fields null, while the two-arg constructor sets both in
     * one step.
     */
    public InsuranceInfoItemBean() {
    }

    public InsuranceInfoItemBean(String name, String money) {
        this.name = name;
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
