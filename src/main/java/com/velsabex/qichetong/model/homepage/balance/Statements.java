/*
 * Holds eleven String values, all null until set. reqKey and resKey can be read and written, while
 * the other nine can only be set.
 */
package com.velsabex.qichetong.model.homepage.balance;

public class Statements {

    private String reqKey;
    private String resKey;
    /**
     * appId, appSecret, channelId, channelMchId, mchId, resCode, retCode, retMsg and sign are kept
     * as given without validation, and with no getters nothing in this class reads them back.
     */
    private String appId;
    private String appSecret;
    private String channelId;
    private String channelMchId;
    private String mchId;
    private String resCode;
    private String retCode;
    private String retMsg;
    private String sign;

    public String getReqKey() {
        return reqKey;
    }

    public void setReqKey(String reqKey) {
        this.reqKey = reqKey;
    }

    public String getResKey() {
        return resKey;
    }

    public void setResKey(String resKey) {
        this.resKey = resKey;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelMchId(String channelMchId) {
        this.channelMchId = channelMchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
