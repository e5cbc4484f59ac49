/*
 * Loads a list of News items for a title code and hands it to NineView.onGetNineSuccess, or calls
 * onError on failure. Unlike the other presenters here, it takes no Context:
 * AppClient.getApiService is called without one, and the callback is typed to List<News> rather
 * than a string.
 */
package com.velsabex.qichetong.presenter.servicecenter.main;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.AppClient;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.view.servicecenter.main.NineView;

import java.util.List;

/**
 * 九星汽车
 */
public class NinePresenter extends BasePresenter<NineView> {
    public NinePresenter(NineView mvpView) {
        super(mvpView);
    }
    public void getNineList(String titleCode) {
        addSubscription(AppClient.getApiService().getNine(titleCode), new SubscriberCallBack<List<News>>() {
            @Override
            protected void onSuccess(List<News> s) {
                Logger.i(s.toString());
                mvpView.onGetNineSuccess(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onError();
            }
        });
    }
}
