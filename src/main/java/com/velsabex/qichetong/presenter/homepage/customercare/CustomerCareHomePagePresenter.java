/*
 * Feeds the customer care home page with two independent requests, a banner list and a list of
 * care activities. Both use the NewCommonAclient service obtained without a context and report
 * back to the CustomerCareHomePageView.
 */
package com.velsabex.qichetong.presenter.homepage.customercare;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.customercare.CustomerCareHomePageView;

public class CustomerCareHomePagePresenter extends BasePresenter<CustomerCareHomePageView> {
    public CustomerCareHomePagePresenter(CustomerCareHomePageView mvpView) {
        super(mvpView);
    }

    public void getBannerList(){
        // The banner request always passes the fixed argument "10"; getBannerList takes nothing
        // from its caller.
        addSubscription(NewCommonAclient.getApiService().getBannerList("10"), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                mvpView.onGetBannerSuccess(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetBannerErroe(e);
            }
        });

    }

    public void getCareActivitiesList(String params){
        addSubscription(NewCommonAclient.getApiService().getCareActivitiesList(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String model) {
                // Activities are passed through MyJsonUtils.getJsonData with 2, while the banner
                // reply goes to the view unchanged.
                mvpView.onGetCareActivitiesListSuccess(MyJsonUtils.getJsonData(model,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The Throwable is given to the base onError but not to the view, unlike the
                // banner error callback.
                mvpView.onGetCareActivitiesListError();
            }
        });
    }
}
