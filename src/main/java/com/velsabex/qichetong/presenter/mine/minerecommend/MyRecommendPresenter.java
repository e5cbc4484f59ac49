/*
 * Fetches the recommendation list for a MyRecommendView through the Context-based API service and
 * registers the request with addSubscription.
 */
package com.velsabex.qichetong.presenter.mine.minerecommend;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.minerecommend.MyRecommendView;

public class MyRecommendPresenter extends BasePresenter<MyRecommendView> {

    public MyRecommendPresenter(MyRecommendView mvpView) {
        super(mvpView);
    }

    public void getRecommendList(Context context, String data){
        addSubscription(NewCommonAclient.getApiService(context).getRecommendList(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // The view gets the raw string, without the MyJsonUtils extraction that several
                // other presenters apply, so it must parse the whole reply itself.
                mvpView.onGetRecommendListSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetRecommendListError(e);
            }
        });
    }
}
