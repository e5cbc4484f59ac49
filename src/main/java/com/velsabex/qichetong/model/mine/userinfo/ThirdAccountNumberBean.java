/*
 * Holds one linked account channel's name, type and bind state, all as strings with plain
 * accessors.
 */
package com.velsabex.qichetong.model.mine.userinfo;

public class ThirdAccountNumberBean {

    private String channelName;
    private String channelType;
    private String isBind;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    /**
     * isBind is a String rather than a boolean, so callers compare its text value instead of
     * testing true or false.
     */
    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }
}
