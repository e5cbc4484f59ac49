/*
 * Fetches the default car for a member through NewCommonAclient and passes the String reply to
 * TakeSendCarView. The view receives the reply through onPromptContentSuccess; failures reach
 * onPromptContentError after the base onError runs.
 */
package com.velsabex.qichetong.presenter.homepage.takesendcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.takesendcar.TakeSendCarView;

public class TakeSendCarPresenter extends BasePresenter<TakeSendCarView> {
    public TakeSendCarPresenter(TakeSendCarView mvpView) {
        super(mvpView);
    }

    /**
     * 获取默认车辆
     *
     * @param mContext
     * @param memberid
     */
    public void getDefaultCarInfo(Context mContext, String memberid) {
        // memberid is passed unchanged, with no check for empty input here.
        addSubscription(NewCommonAclient.getApiService(mContext).getDefaultCar(memberid), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onPromptContentSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onPromptContentError(ex);
            }
        });
    }
}
