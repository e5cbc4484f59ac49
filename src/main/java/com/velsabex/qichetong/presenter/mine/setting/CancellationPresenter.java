/*
 * Sends a user-cancellation request from the settings area and reports the server's reply to the
 * view. Unlike AgrmAndDespPresenter, it goes through NewCommonSclient rather than
 * NewCommonAclient.
 */
package com.velsabex.qichetong.presenter.mine.setting;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.setting.CancellationView;

public class CancellationPresenter extends BasePresenter<CancellationView> {
    public CancellationPresenter(CancellationView mvpView) {
        super(mvpView);
    }

    /**
     * 个人中心设置--用户注销
     * @param mContext
     * @param userName
     */
    public void submitUserCancellation(Context mContext, String userName) {
        // userName is the only value sent. The reply string goes to
        // onSubmitCancellationSuccessCode unparsed, so the view has to interpret it.
        addSubscription(NewCommonSclient.getApiService(mContext).submitUserCancellation(userName), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onSubmitCancellationSuccessCode(data);
            }

            // This overrides the no-argument hook, so the view is told of a failure without its
            // cause.
            @Override
            protected void onError() {
                super.onError();
                mvpView.onSubmitCancellationError();
            }
        });
    }
}
