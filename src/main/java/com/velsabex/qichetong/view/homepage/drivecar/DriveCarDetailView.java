/*
 * Three success and error callback pairs, one per request. Each success method hands over an
 * untyped Object that the implementer must cast, and each error method hands over the Throwable.
 */
package com.velsabex.qichetong.view.homepage.drivecar;

public interface DriveCarDetailView {
    //获取代驾订单详情
    public void onGetDriveCarOrderDetialsSuccess(Object object);
    public void onGetDriveCarOrderDetialsError(Throwable throwable);

    //获取行程
    public void onGetDriveCarTraceSuccess(Object object);
    public void onGetDriveCarTraceError(Throwable throwable);

    //删除当前未支付订单
    public void onDeleteDriveCarOrderSuccess(Object object);
    public void onDeleteDriveCarOrderError(Throwable throwable);

}
