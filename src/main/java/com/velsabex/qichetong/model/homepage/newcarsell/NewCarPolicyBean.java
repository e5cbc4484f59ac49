/*
 * Groups one named policy with its description and a list of text items, so one car listing can
 * show several policy lines under a single heading. All three fields are null until set.
 */
package com.velsabex.qichetong.model.homepage.newcarsell;

import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;

import java.io.Serializable;
import java.util.List;

/**
 * 新车政策bean
 * 可以包含多个政策
 */
public class NewCarPolicyBean implements Serializable {
    private String policyName;//名称
    private String policyDesc;//政策描述
    private List<OnlyHaveTextBean> policyList;//政策list

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    /**
     * Returns the held list directly, not a copy, so edits made through it change this bean.
     */
    public List<OnlyHaveTextBean> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<OnlyHaveTextBean> policyList) {
        this.policyList = policyList;
    }

    public String getPolicyDesc() {
        return policyDesc;
    }

    public void setPolicyDesc(String policyDesc) {
        this.policyDesc = policyDesc;
    }
}
