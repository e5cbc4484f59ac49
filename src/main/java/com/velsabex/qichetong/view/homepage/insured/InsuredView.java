/*
 * Three callback pairs. Prior-year data and insurer data arrive as untyped Objects and banner data
 * arrives as a String, and every error method receives the Throwable. Its banner error method is
 * named onGetBannerError, so its signature differs from the banner pairs in the insurance views.
 */
package com.velsabex.qichetong.view.homepage.insured;

public interface InsuredView{
    /**
     * 获取上年投保信息
     * @param object
     */
    public void onGetInsuredLastYearSuccess(Object object);
    public void onGetInsuredLastYearError(Throwable throwable);

    /**
     * 获取保险公司信息
     * @param object
     */
    public void onGetOrganizationSuccess(Object object);
    public void onGetOrganizationError(Throwable mThrowable);

    //获取保险服界面的Banner
    public void onGetBannerSuccess(String result);
    public void onGetBannerError(Throwable mThrowable);

}
