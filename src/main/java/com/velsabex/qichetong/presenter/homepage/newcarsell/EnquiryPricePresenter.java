/*
 * Submits a new-car price enquiry and reports the raw response on success, or a plain failure, to
 * the bound EnquiryPriceView.
 */
package com.velsabex.qichetong.presenter.homepage.newcarsell;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.newcarsell.EnquiryPriceView;

public class EnquiryPricePresenter extends BasePresenter<EnquiryPriceView> {

    public EnquiryPricePresenter(EnquiryPriceView mvpView) {
       super(mvpView);
    }

    /**
     * The JSON body is sent as given. The Context is needed because the service is obtained
     * through getApiService(context).
     */
    public void commitNewCarEnquiry(Context context, String json){
        addSubscription(NewCommonSclient.getApiService(context).commitNewCarEnquiry(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.commitNewCarEnquirySuccess(result);
            }
            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, and the view is then notified without the
                // Throwable.
                super.onError(e);
                mvpView.commitNewCarEnquiryError();
            }
        });

    }

}
