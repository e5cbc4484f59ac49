/*
 * Loads the user's followed-users list page by page and follows or unfollows a chosen user,
 * reporting back through AttentionView. Each method builds a network call from an ApiService and
 * hands it, with a SubscriberCallBack, to the inherited addSubscription. Results go to mvpView,
 * and a failure in either method goes to onDataError.
 */
package com.velsabex.qichetong.presenter.mine.fansandconcern;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.ApiService;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.fansandconcern.AttentionView;

/**
 * 我的关注
 */
public class AttentionPresenter extends BasePresenter<AttentionView> {
    public AttentionPresenter(AttentionView mvpView) {
        super(mvpView);
    }
    /**
     * user_logicid and pageNum are passed through unchanged as strings. The raw response string is
     * logged, then given whole to onDataReturn without parsing.
     */
    public void requestAttentionList(Context context,String user_logicid,String pageNum) {
        addSubscription(NewCommonAclient.getApiService(context).myAttentionList(user_logicid,pageNum), new SubscriberCallBack<String>() {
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
    /**
     * isAttention is the current state: true sends cancelAttention and false sends payAttention,
     * both with the same two ids. This call takes its ApiService from NewCommonSclient, not
     * NewCommonAclient as the list does.
     */
    public void toggleAttention(Context context,String userLogicId, String selectedUserLogicId, final boolean isAttention) {
        ApiService apiService = NewCommonSclient.getApiService(context);
        addSubscription(isAttention ? apiService.cancelAttention(userLogicId, selectedUserLogicId)
                : apiService.payAttention(userLogicId, selectedUserLogicId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onAttentionToggle(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onDataError();
            }
        });
    }
}
