/*
 * Fetches a list of News items for a title code and hands it to NewCarView. It logs the list on
 * success and calls the view's onError after the base error handling.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.AppClient;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.ui.unusedorold.view.NewCarView;

import java.util.List;

public class NewCarPresenter extends BasePresenter<NewCarView> {
    public NewCarPresenter(NewCarView mvpView) {
        super(mvpView);
    }

    public void getNewCarList(String titleCode){
        // AppClient.getApiService takes no context here, and the callback receives a typed
        // List<News> instead of a raw string.
        addSubscription(AppClient.getApiService().getNewCar(titleCode),new SubscriberCallBack<List<News>>(){
            @Override
            protected void onSuccess(List<News> newsList) {
                // toString() on the list is logged, so the log shows each News item as its own
                // toString renders it.
                Logger.i(newsList.toString());
                mvpView.onGetNewCarSuccess(newsList);
            }
            @Override
            protected void onError() {
                super.onError();
                mvpView.onError();
            }
        });
    }
}
