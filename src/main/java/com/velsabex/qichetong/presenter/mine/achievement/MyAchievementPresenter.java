/*
 * Fetches an achievement list for a MyAchievementView with one request that needs a Context. The
 * raw response string goes to onGetMyAchievementListSuccess, and a failure goes to
 * onGetMyAchievementListError after super.onError has run.
 */
package com.velsabex.qichetong.presenter.mine.achievement;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.achievement.MyAchievementView;

public class MyAchievementPresenter extends BasePresenter<MyAchievementView> {
    public MyAchievementPresenter(MyAchievementView mvpView) {
        super(mvpView);
    }

    public void getMyAchievementList(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).getMyAchievementList(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // No getJsonData step runs here, so the view parses the full response string
                // itself.
                mvpView.onGetMyAchievementListSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetMyAchievementListError(e);
            }
        });
    }

}
