/*
 * One callback pair for the prior-year lookup: an untyped Object, or an error that takes no
 * argument.
 */
package com.velsabex.qichetong.view.homepage.insurance;

/**
 * Use:获取上年投保信息页
 */

public interface GetLastInsuranceInfoView {

    //查询上年投保信息
    public void onGetVehicleinformationNewSuccess(Object bean);
    public void onGetVehicleinformationNewError();
}
