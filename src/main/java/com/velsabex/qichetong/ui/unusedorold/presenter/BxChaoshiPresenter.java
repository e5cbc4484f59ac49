/*
 * Requests two kinds of data from the shared API service, news lists and supermarket details. Each
 * string result or failure is handed to the matching BxChaoshiView callback. Every request is
 * registered through addSubscription with a callback built fresh for that call.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.BxChaoshiView;

public class BxChaoshiPresenter extends BasePresenter<BxChaoshiView>{

    public BxChaoshiPresenter(BxChaoshiView mvpView) {
        super(mvpView);
    }

    //获取指定type下的新闻
    public void getNewsList(Context context, String lasttime, String searchTxt, String lastpos, String type, String tags) {
        // The five string arguments are passed through unchanged, in this order, to getNews, and
        // on success the raw string response goes straight to bxNews.
        addSubscription(NewCommonAclient.getApiService(context).getNews( lasttime,searchTxt,lastpos, type, tags),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String newses) {
                        mvpView.bxNews(newses);
                    }
                    @Override
                    protected void onError() {
                        // The parent error handling runs first, and only then is the view told
                        // through bxError.
                        super.onError();
                        mvpView.bxError();
                    }
                });
    }

    //获取超市详情
    public void getBxChaoshi(Context context){
        addSubscription(NewCommonAclient.getApiService(context).GetBxcs(),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String newses) {
                        mvpView.getBxchaoshi(newses);
                    }
                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.getError();
                    }
                });

    }
}
