/*
 * Requests a news list for a search screen from a caller-supplied URL and passes the result to
 * NewsSearchView. The response goes through MyJsonUtils.getJsonData with argument 1 before
 * reaching the view. On failure the base onError(Throwable) runs first, then the view gets the
 * same exception through its onError.
 */
package com.velsabex.qichetong.presenter.homepage.search;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.search.NewsSearchView;

public class NewsSearchPresenter extends BasePresenter<NewsSearchView> {

    public NewsSearchPresenter(NewsSearchView mvpView) {
        super(mvpView);
    }

    public void getNewsList(Context context, String NewsListUrl) {
        addSubscription(NewCommonAclient.getApiService(context).getNewsList(NewsListUrl), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetNewsListSuccess(MyJsonUtils.getJsonData(data, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onError(e);
            }
        });
    }
}
