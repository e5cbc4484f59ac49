/*
 * Submits a price-drop reminder that the caller builds as one params string, and reports the raw
 * reply to the view.
 */
package com.velsabex.qichetong.presenter.homepage.newcarsell;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.newcarsell.PriceRemindView;

public class PriceRemindPresenter extends BasePresenter<PriceRemindView> {
    public PriceRemindPresenter(PriceRemindView mvpView) {
        super(mvpView);
    }


    /**
     * Unlike the other NewCommonAclient calls, this one uses getApiService() without a Context. On
     * failure the Throwable goes only to super.onError(e); the view's error hook receives no
     * detail.
     */
    public void commitLowerPriceNotice(String params){
        addSubscription(NewCommonAclient.getApiService().commitLowerPriceNotice(params),
                new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.commitLowerPriceNoticeSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.commitLowerPriceNoticeError();
            }
        });
    }
}
