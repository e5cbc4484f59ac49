/*
 * Carries a reply code, message and typed payload; the class has only getters, with no setters or
 * constructor arguments.
 */
package com.velsabex.qichetong.utils.network;

/**
 * ServerApi验证码接口的应答数据，T为业务数据
 */
public class BaseResponse<T> {

    private String repCode;
    private String repMsg;
    private T repData;

    public String getRepCode() {
        return repCode;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public T getRepData() {
        return repData;
    }
}
