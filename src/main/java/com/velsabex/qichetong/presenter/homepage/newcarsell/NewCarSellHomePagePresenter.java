/*
 * Drives the new-car home page: one call loads the page content for the logged-in user, and
 * another loads a news list from a caller-built JSON body. Both responses are reduced by
 * MyJsonUtils.getJsonData with argument 1 before they reach NewCarSellHomePageView. Both failures
 * forward the Throwable after the base handling. The two requests are independent, and this
 * presenter keeps nothing between them.
 */
package com.velsabex.qichetong.presenter.homepage.newcarsell;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.newcarsell.NewCarSellHomePageView;

public class NewCarSellHomePagePresenter extends BasePresenter<NewCarSellHomePageView> {

    public NewCarSellHomePagePresenter(NewCarSellHomePageView mvpView) {
       super(mvpView);
    }

    /**
     * The request argument comes from the context with the key "userLogicid" rather than from the
     * caller. The same context also selects the API service.
     */
    public void getNewCarHomePage(Context context){
           addSubscription(NewCommonAclient.getApiService(context).getNewCarHomePage(MyJsonUtils.getJsonUserLogicId(context,"userLogicid")), new SubscriberCallBack<String>() {
               @Override
               protected void onSuccess(String result) {
                   mvpView.onGetNewCarHomePageSuccess(MyJsonUtils.getJsonData(result,1));
               }
               @Override
               public void onError(Throwable e) {
                   super.onError(e);
                   mvpView.onGetNewCarHomePageError(e);
               }
           });
    }

    /**
     * Only the request body differs from getNewCarHomePage; the response parsing and the error
     * forwarding are the same.
     */
    public void getNewsList(Context context, String json){
        addSubscription(NewCommonAclient.getApiService(context).getNewsList(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetNewsListSuccess(MyJsonUtils.getJsonData(result,1));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetNewsListError(e);
            }
        });
    }
}
