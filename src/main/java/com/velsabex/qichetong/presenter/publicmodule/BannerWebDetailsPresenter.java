/*
 * Backs a banner web detail page with two requests. sendShare reports a share through
 * NewCommonSclient and only logs the reply. getActivityInfoByActiveKey fetches page data through
 * NewCommonAclient and hands MyJsonUtils.getJsonData(result, 1) to the view. Only the second
 * request reports back to BannerWebDetailsView.
 */
package com.velsabex.qichetong.presenter.publicmodule;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.publicmodule.BannerWebDetailsView;

public class BannerWebDetailsPresenter extends BasePresenter<BannerWebDetailsView> {
    public BannerWebDetailsPresenter(BannerWebDetailsView view) {
        super(view);
    }
    /**
     * @param context
     * @param orderSn    文章主键
     * @param title      文章标题
     */
    public void sendShare(Context context, String orderSn, String title){

        addSubscription(NewCommonSclient.getApiService(context).sendShare(orderSn,title), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The share reply is written both to standard output and to Logger. The view gets
                // no callback, so the page cannot react to a share result.
                System.out.println("分享请求返回：-----------------------------"+s);
                Logger.i(s.toString());
            }

            @Override
            protected void onError() {
                // This overrides the no-argument onError and adds nothing, so a failed share is
                // left to the base callback alone.
                super.onError();
            }
        });

    }

    /**
     * @param key    根据 Key 获取资讯页面信息
     */
    public void getActivityInfoByActiveKey(String key){
        addSubscription(NewCommonAclient.getApiService().getActivityInfoByActiveKey(key), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetActivityInfoByActiveKeySuccess(MyJsonUtils.getJsonData(result, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetActivityInfoByActiveKeyError();
            }
        });
    }
}
