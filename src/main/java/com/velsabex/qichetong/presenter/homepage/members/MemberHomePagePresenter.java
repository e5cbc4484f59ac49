/*
 * Loads member home page data through NewCommonAclient: the membership introduction for a client
 * id and the coupon package for a car. Replies go to MemberHomePageView as raw strings. Both
 * failures reach the view without the Throwable.
 */
package com.velsabex.qichetong.presenter.homepage.members;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.members.MemberHomePageView;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberHomePagePresenter extends BasePresenter<MemberHomePageView> {
    public MemberHomePagePresenter(MemberHomePageView mvpView) {
        super(mvpView);
    }


    public void getMemberIntroduce(String clientId) {
        addSubscription(NewCommonAclient.getApiService().getMemberIntroduce(
                clientId
        ), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String baseBean) {
                mvpView.onGetMemberIntroduceSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetMemberIntroduceError();
            }
        });
    }

    /**
     * Builds a one-key JSON body, so "ABC" becomes {"carErpkey":"ABC"}. The key's casing is what
     * the server receives, not the parameter's. A null carErpKey removes the key under org.json,
     * so "{}" is sent.
     */
    public void getCouponPackageWithCarMember(String carErpKey) {
        JSONObject jsonObject = new JSONObject();
        // If put fails, the stack trace is printed and the request still goes out with whatever
        // the object holds.
        try {
            jsonObject.put("carErpkey", carErpKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSubscription(NewCommonAclient.getApiService().getCouponPackageWithCarMember(
                jsonObject.toString()
        ), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String tBean) {
                mvpView.onGetCouponPackageWithCarMember(tBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCouponPackageWithCarMemberError();
            }
        });
    }
}
