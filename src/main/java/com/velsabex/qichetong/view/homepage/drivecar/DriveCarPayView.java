/*
 * Callback pairs for the payment screen, each passing an untyped Object or a Throwable. The delete
 * pair has exactly the same signatures as in DriveCarDetailView, so one class could implement both
 * interfaces with a single pair of methods.
 */
package com.velsabex.qichetong.view.homepage.drivecar;

public interface DriveCarPayView {
    //获取代驾协议地址
    public void onGetDriveCarAgreementSuccess(Object object);
    public void onGetDriveCarAgreementError(Throwable throwable);

    //删除未支付订单
    public void onDeleteDriveCarOrderSuccess(Object object);
    public void onDeleteDriveCarOrderError(Throwable throwable);



    //跳转至提交订单页面
    public void onGetAddDriveCarSuccess(Object object);
    public void onGetAddDriveCarError(Throwable throwable);
}
