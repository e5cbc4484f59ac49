/*
 * Sends two kinds of request for a FaBiaoView2 and routes each reply back to it: one fetches the
 * attention article list, the other turns attention on or off. Each method builds its request from
 * an API service obtained with the given Context. It passes that request, with a
 * SubscriberCallBack, to addSubscription. On failure both run the base onError and then the view's
 * shared Error method.
 */
package com.velsabex.qichetong.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.ApiService;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.FaBiaoView2;

public class FabiaoPresenter2 extends BasePresenter<FaBiaoView2> {

    public FabiaoPresenter2(FaBiaoView2 mvpView) {
        super(mvpView);
    }

    // 获取关注列表
    public void requestAttentionArticleList(final Context context,String lastid, String followed_user) {
        // The list request uses NewCommonAclient, while toggleAttention uses NewCommonSclient.
        // lastid and followed_user are passed through unchanged.
        addSubscription(NewCommonAclient.getApiService(context).attentionArticleList(lastid, followed_user), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onAttentionArticleReturn(response);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.Error();
            }
        });
    }

    // 关注与取消关注
    public void toggleAttention(final Context context, String user_logicid, String followed_user, boolean attentionKey) {
        ApiService apiService = NewCommonSclient.getApiService(context);
        // attentionKey picks the call. For example, true sends cancelAttention(user_logicid,
        // followed_user) and false sends payAttention with the same two values. Either reply lands
        // in onAttentionToggle.
        addSubscription(attentionKey
                ? apiService.cancelAttention(user_logicid, followed_user)
                : apiService.payAttention(user_logicid, followed_user), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onAttentionToggle(response);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.Error();
            }
        });
    }
}
