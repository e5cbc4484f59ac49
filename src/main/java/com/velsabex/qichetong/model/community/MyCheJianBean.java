/*
 * Holds four String values, name, cChannelNo, cDeviceSerial and token, with plain accessors.
 * Nothing is validated, and every field is null until set.
 */
package com.velsabex.qichetong.model.community;

public class MyCheJianBean {

    private String name;
    /**
     * The accessors keep the lowercase c after get and set, so getcChannelNo and getcDeviceSerial
     * match the field names exactly.
     */
    private String cChannelNo;
    private String cDeviceSerial;
    private String token;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getcChannelNo() {
        return cChannelNo;
    }

    public void setcChannelNo(String cChannelNo) {
        this.cChannelNo = cChannelNo;
    }

    public String getcDeviceSerial() {
        return cDeviceSerial;
    }

    public void setcDeviceSerial(String cDeviceSerial) {
        this.cDeviceSerial = cDeviceSerial;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
