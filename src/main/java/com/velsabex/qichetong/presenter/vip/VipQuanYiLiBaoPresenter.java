/*
 * Loads the details of a gift pack and submits a claim for it, reporting each outcome to
 * VipQuanYiLiBaoView through its own success and error methods. Both calls take a Context and pass
 * it to getApiService, unlike the Context-free calls in VipPresenter. The two requests are
 * independent, and nothing here makes sure the details are loaded before a claim is sent.
 */
package com.velsabex.qichetong.presenter.vip;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.vip.VipQuanYiLiBaoView;

/*******************************************************************************
 * Describe:会员权益礼包页面Presenter
 * Both replies reach the view as raw strings.
 *******************************************************************************
 */
public class VipQuanYiLiBaoPresenter extends BasePresenter<VipQuanYiLiBaoView> {

    public VipQuanYiLiBaoPresenter(VipQuanYiLiBaoView mvpView) {
        super(mvpView);
    }

    /**
     * 权益礼包详情
     */
    public void getVipQuanYiLiBaoDetails(Context context, String json) {
        // The json argument is forwarded unchanged, and the raw reply is handed to the view
        // without parsing.
        addSubscription(NewCommonAclient.getApiService(context).getVipQuanYiLiBaoDetails(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetVipQuanYiLiBaoDetailsSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError(e) runs first, then the same Throwable reaches the view.
                super.onError(e);
                mvpView.onGetVipQuanYiLiBaoDetailsError(e);
            }
        });
    }

    /**
     * VIP领取权益礼包
     */
    public void submitVipQuanYiLiBao(Context context, String json) {
        // Each call sends a new submit request. Repeated taps lead to repeated submissions unless
        // the view guards against them.
        addSubscription(NewCommonAclient.getApiService(context).submitVipQuanYiLiBao(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onSubmitVipQuanYiLiBaoSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSubmitVipQuanYiLiBaoError(e);
            }
        });
    }
}
