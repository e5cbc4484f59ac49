/*
 * Holds a companyKey and a companyName with a selected flag that starts false. The flag is plain
 * per-instance state, so keeping only one entry selected across a list is up to callers.
 */
package com.velsabex.qichetong.model.homepage.insurance;

public class BXInsuranceCompanyBean {

    private String companyKey;
    private String companyName;
    private boolean selected;

    public String getCompanyKey() {
        return companyKey;
    }

    public void setCompanyKey(String companyKey) {
        this.companyKey = companyKey;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
