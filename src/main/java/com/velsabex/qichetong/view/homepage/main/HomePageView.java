/*
 * Home screen callbacks, with fifteen success and error pairs, one per request. Every error method
 * receives the Throwable. The default car, home info, red packet list and red packet check
 * successes take an untyped Object that the implementer must cast, and the other eleven take a raw
 * String. The appointment page pair matches ServicePackageView's signatures, so one class can
 * implement both interfaces.
 */
package com.velsabex.qichetong.view.homepage.main;

public interface HomePageView {
    /**
     * 首页默认车型
     */
    public void onDefaultCarSuccess(Object object);
    public void onDefaultCarError(Throwable mThrowable);
    /**
     * 首页新接口
     * @param object
     */
    public void onGetHomePageInfoNewSuccess(Object object);
    public void onGetHomePageInfoNewError(Throwable mThrowable);

    //获取商家信息
    public void onCarSuccess(String result);
    public void onCarError(Throwable mThrowable);

    //获取活动信息
    public void onGetHomeActivityInfoSuccess(String result);
    public void onGetHomeActivityInfoError(Throwable mThrowable);


    //获取活动列表信息
    public void onGetHomeActivityListSuccess(String result);
    public void onGetHomeActivityListError(Throwable mThrowable);

    //获取好物优选列表信息
    public void onGetHomeGoodsListSuccess(String result);
    public void onGetHomeGoodsListError(Throwable mThrowable);

    //优惠券领用展示
    public void onGetHomeYouHuiQuanShowSuccess(String result);

    public void onGetHomeYouHuiQuanShowError(Throwable mThrowable);


    //优惠展示领用修改
    public void onChangeHomeYouHuiQuanSuccess(String result);

    public void onChangeHomeYouHuiQuanError(Throwable mThrowable);

    //获取保险界面URL
    public void onGetInsuredUrlSuccess(String result);

    public void onGetInsuredUrlError(Throwable mThrowable);

    //提交新人礼包
    public void onSubmitNewsComersGiftSuccess(String result);

    public void onSubmitNewsComersGiftError(Throwable mThrowable);

    //获取APP首页红包
    public void onGetRedPacketListSuccess(Object object);

    public void onGetRedPacketListError(Throwable mThrowable);

    //汽车服务店H5地址
    public void onGetAppointmentH5Success(String url);
    public void onGetAppointmentH5Error(Throwable mThrowable);

    //检查是否有可领用的红包
    public void onCheckHaveRedPacketSuccess(Object object);
    public void onCheckHaveRedPacketError(Throwable mThrowable);

    //E保护
    public void onGetHomeNucInsuranceH5Success(String url);
    public void onGetHomeNucInsuranceH5Error(Throwable mThrowable);

    //快速救援信息
    public void onFastRescueInfoSuccess(String url);
    public void onFastRescueInfoError(Throwable mThrowable);


}
