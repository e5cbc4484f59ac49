/*
 * Member introduction and car-member coupon package results arrive as Strings; failures pass no
 * cause.
 */
package com.velsabex.qichetong.view.homepage.members;

public interface MemberHomePageView {
    void onGetMemberIntroduceSuccess(String result);
    void onGetMemberIntroduceError();

    void onGetCouponPackageWithCarMember(String result);
    void onGetCouponPackageWithCarMemberError();
}
