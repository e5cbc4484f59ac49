package com.velsabex.qichetong.view.mine.main;

/**
 * @description : 新版本我的
 */
public interface NewMeView {

    /** 获取会员信息失败 */
    void onGetMemberInfoError(Throwable e);
    /** 获取会员信息成功 */
    void onGetMemberInfoSuccess(Object o);

    /** 获取会员手机号成功 */
    void onGetVipPhoneInfoSuccess(String o);
    /**  获取会员手机号失败 */
    void onGetVipPhoneInfoError(Throwable e);

    /** 获取预约H5成功 */
    void onGetAppointmentH5Success(String result);
    /** 获取预约H5失败 */
    void onGetAppointmentH5Error(Throwable e);

    /** 获取保险H5成功 */
    void onGetInsuranceH5UrlSuccess(String key);
    /** 获取保险H5失败 */
    void onGetInsuranceH5UrlError(Throwable error);
}
