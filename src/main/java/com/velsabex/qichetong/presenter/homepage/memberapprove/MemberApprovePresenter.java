/*
 * Fetches banner content of the given type for the member approval screen through NewCommonAclient
 * and passes the raw string reply to MemberApproveView.
 */
package com.velsabex.qichetong.presenter.homepage.memberapprove;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.memberapprove.MemberApproveView;

public class MemberApprovePresenter extends BasePresenter<MemberApproveView> {
    public MemberApprovePresenter(MemberApproveView mvpView) {
        super(mvpView);
    }

    public void getApprBanner(Context context ,String type) {
        addSubscription(NewCommonAclient.getApiService(context).ApprBanner(
                type
        ), new SubscriberCallBack<String>() {



            @Override
            protected void onSuccess(String baseBean) {
                mvpView.onGetBannerSuccess(baseBean);
            }

            // This overrides the no-argument error hook, so only a bare error signal reaches the
            // view after the base handling.
            @Override
            protected void onError() {
                super.onError();
                mvpView.onGetBannerError();
            }
        });
    }
}
