package com.velsabex.qichetong.presenter.travelservice;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.travelservice.TravelServiceView;

/**
 * Presenter for the travel service menu page: its banner, its news list and the address of an
 * insurance page.
 */
public class TravelServicePresenter extends BasePresenter<TravelServiceView> {

    public TravelServicePresenter(TravelServiceView mvpView) {
        super(mvpView);
    }

    /**
     * The banner reply goes to the view as the raw response string.
     */
    public void getBannerList(String type) {
        addSubscription(NewCommonAclient.getApiService().getBannerList(type), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.onGetBannerSuccess(json);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetBannerError(e);
            }
        });
    }

    /**
     * The list reply is unwrapped with MyJsonUtils.getJsonData before it reaches the view.
     */
    public void getNewsList(String params) {
        addSubscription(NewCommonAclient.getApiService().getNewsList(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.onGetNewsListSuccess(MyJsonUtils.getJsonData(json, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetNewsListError(e);
            }
        });
    }

    /**
     * The reply goes to the view as the raw response string.
     */
    public void getInsuredUrl(String params) {
        addSubscription(NewCommonAclient.getApiService().getInsuredUrl(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.onGetInsuredUrlSuccess(json);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetInsuredUrlError(e);
            }
        });
    }
}
