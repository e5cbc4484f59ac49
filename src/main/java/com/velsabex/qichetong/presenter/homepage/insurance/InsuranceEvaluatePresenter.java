/*
 * Drives an insurance evaluation screen with two independent requests whose results go to
 * InsuranceEvaluateView. getBannerList passes the raw banner reply through unchanged.
 * getInvoiceComment runs its reply through MyJsonUtils.getJsonData with argument 2 before the view
 * gets it.
 */
package com.velsabex.qichetong.presenter.homepage.insurance;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.insurance.InsuranceEvaluateView;

public class InsuranceEvaluatePresenter extends BasePresenter<InsuranceEvaluateView> {

    public InsuranceEvaluatePresenter(InsuranceEvaluateView mvpView) {
        super(mvpView);
    }

    public void getBannerList() {
        // The banner request always sends the fixed argument "6", the same value
        // InsuranceHomePagePresenter.getBannerList uses, so both screens issue the same banner
        // request.
        addSubscription(NewCommonAclient.getApiService().getBannerList("6"), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String json) {
                mvpView.onGetBannerSuccess(json);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The Throwable is forwarded, so the view can look at the cause of a banner
                // failure.
                mvpView.onGetBannerErroe(e);
            }
        });
    }

    public void getInvoiceComment(String json) {
        addSubscription(NewCommonAclient.getApiService().getInvoiceComment(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getInvoiceCommentSuccess(MyJsonUtils.getJsonData(s, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.getInvoiceCommentError();
            }
        });
    }
}
