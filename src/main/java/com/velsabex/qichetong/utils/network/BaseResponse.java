package com.velsabex.qichetong.utils.network;

/**
 * ServerApi验证码接口的应答数据，T为业务数据
 */
public class BaseResponse<T> {
}
