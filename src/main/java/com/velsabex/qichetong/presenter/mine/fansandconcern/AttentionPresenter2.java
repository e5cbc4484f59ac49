/*
 * Loads one page of the user's fans list, logs the raw response string and passes it unparsed to
 * AttentionView2.onDataReturn. It calls onDataError when the SubscriberCallBack reports an error,
 * after the callback's own onError has run.
 */
package com.velsabex.qichetong.presenter.mine.fansandconcern;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.fansandconcern.AttentionView2;

/**
 * 我的粉丝
 */
public class AttentionPresenter2 extends BasePresenter<AttentionView2> {
    public AttentionPresenter2(AttentionView2 mvpView) {
        super(mvpView);
    }
    public void requestFansList(Context context, String user_logicid, String pageNum) {
        addSubscription(NewCommonAclient.getApiService(context).myFansList(user_logicid,pageNum), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                Logger.i(s.toString());
                mvpView.onDataReturn(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onDataError();
            }
        });
    }


}
