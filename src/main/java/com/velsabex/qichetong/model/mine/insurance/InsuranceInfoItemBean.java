package com.velsabex.qichetong.model.mine.insurance;

/**
 * The same name and amount/limit pair as the home page's insurance item; the limit is its money.
 */
public class InsuranceInfoItemBean extends com.velsabex.qichetong.model.homepage.insurance.InsuranceInfoItemBean {

    public InsuranceInfoItemBean(String name, String limit) {
        super(name, limit);
    }

    public String getLimit() {
        return getMoney();
    }
}
