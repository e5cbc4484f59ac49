/*
 * Loads a page of news items for the BaoyangView through the Context-bound API service. The five
 * filter and paging values go to getNews untouched. The request is registered with addSubscription
 * from BasePresenter, and the reply is not parsed here.
 */
package com.velsabex.qichetong.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.BaoyangView;

public class BaoyangPresenter extends BasePresenter<BaoyangView> {

    public BaoyangPresenter(BaoyangView mvpView) {
        super(mvpView);
    }

    /**
     * 保养资讯列表: the same getNews request as UpkeepZixunPresenter.getNewsList; the raw reply goes
     * to onGetZixun.
     */
    public void getNewsList(final Context context, String lasttime, String searchTxt, String lastpos, String type, String tags) {
        // This presenter keeps no paging state, so the caller must supply lasttime and lastpos
        // again for every page.
        addSubscription(NewCommonAclient.getApiService(context).getNews(lasttime, searchTxt, lastpos, type, tags),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.onGetZixun(response);
                    }

                    @Override
                    protected void onError() {
                        // The base handler runs before the view is told. The view's onError gets
                        // no exception, so it cannot tell one failure cause from another.
                        super.onError();
                        mvpView.onError();
                    }
                });
    }
}
