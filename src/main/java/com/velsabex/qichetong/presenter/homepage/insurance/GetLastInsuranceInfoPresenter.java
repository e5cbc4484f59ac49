/*
 * Fetches vehicle information for the caller's JSON request through NewCommonAclient.
 * GetLastInsuranceInfoView receives the value that MyJsonUtils.getJsonData extracts from the reply
 * with argument 1.
 */
package com.velsabex.qichetong.presenter.homepage.insurance;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.insurance.GetLastInsuranceInfoView;

public class GetLastInsuranceInfoPresenter extends BasePresenter<GetLastInsuranceInfoView> {

    public GetLastInsuranceInfoPresenter(GetLastInsuranceInfoView mvpView) {
        super(mvpView);
    }

    public void getVehicleinformationNew(String json) {
        addSubscription(NewCommonAclient.getApiService().getVehicleinformationNew(json), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String s) {
                mvpView.onGetVehicleinformationNewSuccess(MyJsonUtils.getJsonData(s, 1));
            }

            // The Throwable goes only to the base callback; the view is told that the request
            // failed but not why.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetVehicleinformationNewError();
            }
        });
    }
}
