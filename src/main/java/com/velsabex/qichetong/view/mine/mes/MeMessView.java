package com.velsabex.qichetong.view.mine.mes;

/**
 * @description : 消息中心信息
 */
public interface MeMessView {

    /** 获取消息列表失败 */
    void onGetMeMessListError(Throwable e);
    /** 获取消息列表成功 */
    void onGetMeMessListSuccess(Object o);

    /** 获取消息信息失败 */
    void onGetMeMessInfoError(Throwable e);
    /** 获取消息信息成功 */
    void onGetMeMessInfoSuccess(Object o,int state);

    /** 获取预约H5成功 */
    void onGetAppointmentH5Success(String result);
    /** 获取预约H5失败 */
    void onGetAppointmentH5Error(Throwable e);
}
