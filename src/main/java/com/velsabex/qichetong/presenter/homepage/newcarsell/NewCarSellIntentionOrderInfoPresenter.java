/*
 * Fetches the detail of one intent order and passes the extracted data, or a bare failure, to the
 * bound NewCarSellIntentionOrderInfoView.
 */
package com.velsabex.qichetong.presenter.homepage.newcarsell;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.newcarsell.NewCarSellIntentionOrderInfoView;

public class NewCarSellIntentionOrderInfoPresenter extends BasePresenter<NewCarSellIntentionOrderInfoView> {

    public NewCarSellIntentionOrderInfoPresenter(NewCarSellIntentionOrderInfoView mvpView) {
       super(mvpView);
    }

    /**
     * The JSON body is supplied by the caller, and no Context is taken, so getApiService() is
     * called without one. On success getJsonData is applied with argument 1.
     */
    public void getIntentOrderInfo(String json){
         addSubscription(NewCommonAclient.getApiService().getIntentOrderInfo(json), new SubscriberCallBack<String>() {
             @Override
             protected void onSuccess(String result) {
                 mvpView.onGetIntentOrderInfoSuccess(MyJsonUtils.getJsonData(result,1));
             }
             @Override
             public void onError(Throwable e) {
                 // The Throwable stops at the base handler, so the view learns only that the
                 // request failed.
                 super.onError(e);
                 mvpView.onGetIntentOrderInfoError();
             }
         });
    }

}
