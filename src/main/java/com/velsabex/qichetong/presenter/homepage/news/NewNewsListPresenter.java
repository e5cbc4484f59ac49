/*
 * Loads the news feed and the banner list for a NewNewsListView. Each method sends its request
 * through NewCommonAclient's service, registers it with addSubscription, and reports the outcome
 * through an anonymous SubscriberCallBack. The two calls share no state, so they can be made in
 * any order.
 */
package com.velsabex.qichetong.presenter.homepage.news;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.news.NewNewsListView;

public class NewNewsListPresenter extends BasePresenter<NewNewsListView> {

    public NewNewsListPresenter(NewNewsListView mvpView) {
        super(mvpView);
    }

    /**
     * The params string is sent as it is. Only the extracted payload from
     * MyJsonUtils.getJsonData(json, 1) reaches the view.
     */
    public void getNewsList(Context context,String params) {
        addSubscription(NewCommonAclient.getApiService(context).getNewsList(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.onGetNewsListSuccess(MyJsonUtils.getJsonData(json,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetNewsListError(e);
            }
        });
    }

    public void getBannerList(Context context,String params) {
        addSubscription(NewCommonAclient.getApiService(context).getBannerList(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                // Unlike the news list, the banner response reaches the view as the raw string, so
                // the view must do any parsing itself.
                mvpView.onGetBannerSuccess(json);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetBannerErroe(e);
            }
        });
    }

}
