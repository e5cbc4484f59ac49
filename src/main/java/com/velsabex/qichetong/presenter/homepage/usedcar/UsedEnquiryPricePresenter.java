/*
 * Submits a used-car enquiry by sending the caller-built url to addUsedCarMinPrice on the
 * NewCommonSclient API service, then reports the result to UsedEnquiryPriceView.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.UsedEnquiryPriceView;

public class UsedEnquiryPricePresenter extends BasePresenter<UsedEnquiryPriceView> {
    public UsedEnquiryPricePresenter(UsedEnquiryPriceView mvpView) {
        super(mvpView);
    }

    public void commitUsedCarEnquiry(Context context, String url) {
        addSubscription(NewCommonSclient.getApiService(context).addUsedCarMinPrice(url), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The response string reaches the view unparsed, so reading the server reply is
                // left to the view.
                mvpView.commitUsedCarEnquirySuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs before the view is told, and the Throwable is not passed
                // on, so the view only learns that the commit failed.
                super.onError(e);
                mvpView.commitUsedCarEnquiryError();
            }
        });
    }
}
