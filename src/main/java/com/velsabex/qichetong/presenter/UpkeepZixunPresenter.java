/*
 * Fetches a banner and a news list for an UpkeepZixunView through NewCommonAclient, handing each
 * raw String reply to a view callback. The two requests are separate, so either can fail without
 * touching the other. Each failure runs the base onError before the view is told.
 */
package com.velsabex.qichetong.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.UpkeepZixunView;

public class UpkeepZixunPresenter extends BasePresenter<UpkeepZixunView> {

    public UpkeepZixunPresenter(UpkeepZixunView mvpView) {
        super(mvpView);
    }

    public void getUpkeepBannerList(final Context context, String type) {
        // type goes straight to getUpkeep, and a successful reply arrives at onGetBannerSuccess.
        addSubscription(
                NewCommonAclient.getApiService(context).getUpkeep(type), new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.onGetBannerSuccess(response);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetBannerErroe();
                    }
                });
    }

    public void getNewsList(final Context context, String lasttime, String searchTxt, String lastpos, String type, String tags) {
        // Arguments keep the order lasttime, searchTxt, lastpos, type, tags. The reply goes to
        // onGetZixun rather than a news-list callback, and failures reach the view's onError.
        addSubscription(NewCommonAclient.getApiService(context).getNews(lasttime, searchTxt, lastpos, type, tags),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        mvpView.onGetZixun(response);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onError();
                    }
                });
    }
}
