/*
 * Holds a member version's display name and its number string. The number is stored as text, so
 * any ordering of versions has to parse it outside this class.
 */
package com.velsabex.qichetong.model.homepage.mall;

public class MemberVersionBean {

    private String versionName;
    private String versionNumber;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
