/*
 * Loads news content and news banners for INewsListView through NewCommonAclient. Each request has
 * its own success callback, but news list failures go to the view's generic onError while banner
 * failures go to onGetNewsBannerError. The two requests share no state and can run in either
 * order.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.INewsListView;

public class NewsListPresenter extends BasePresenter<INewsListView> {
    public NewsListPresenter(INewsListView mvpView) {
        super(mvpView);
    }
    //获取新闻内容
    public void getNewsList(Context mContext,String lasttime,String searchTxt,String lastpos,String type,String tags){
        // All five strings go to getNews in the order received: lasttime, searchTxt, lastpos,
        // type, tags.
        addSubscription(NewCommonAclient.getApiService(mContext).getNews(lasttime,searchTxt,lastpos,type,tags),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetNewsListSuccess(data);
            }

            @Override
            protected void onError(){
                super.onError();
                // A failed news request is reported through onError, not through a news-specific
                // error method, so the view cannot tell it apart by callback name from other
                // errors it handles there.
                mvpView.onError();
            }
        });
    }

    //新闻banner获取
    public void getBannerList(Context mContext){
        // The banner request has no parameters besides the context.
        addSubscription(NewCommonAclient.getApiService(mContext).getNewsBanner(),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetNewsBannerSuccess(data);
            }

            @Override
            protected void onError(){
                super.onError();
                mvpView.onGetNewsBannerError();
            }
        });
    }
}
