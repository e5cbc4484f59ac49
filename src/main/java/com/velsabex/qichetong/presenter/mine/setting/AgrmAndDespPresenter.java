/*
 * Loads agreement content for a settings screen. getWeb issues one request with no parameters and
 * routes either the response string or a failure signal to the view's onSuccess or onError.
 */
package com.velsabex.qichetong.presenter.mine.setting;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.setting.AgrmAndDespView;

public class AgrmAndDespPresenter extends BasePresenter<AgrmAndDespView> {
    public AgrmAndDespPresenter(AgrmAndDespView mvpView) {
        super(mvpView);
    }

    /**
     * 获取协议内容
     *
     * @param mContext
     */
    public void getWeb(Context mContext) {
        // getAgrdespWeb takes no arguments. The context is used only to obtain the API service.
        addSubscription(NewCommonAclient.getApiService(mContext).getAgrdespWeb(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onSuccess(data);
            }

            // The view's onError takes no arguments, so no failure detail reaches it after the
            // base handler runs.
            @Override
            protected void onError() {
                super.onError();
                mvpView.onError();
            }
        });
    }
}
