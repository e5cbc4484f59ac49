/*
 * Loads the data for the scooter-car screen through the common A client: a new application, a
 * selected car application, a rental order and two pieces of content. Every request registers a
 * SubscriberCallBack with addSubscription. On success the string goes to a matching ScooterCarView
 * callback. On failure the base onError(Throwable) runs before the view receives the same
 * exception. Four of the five results pass through MyJsonUtils.getJsonData with argument 1 first,
 * while getOrder hands the raw response to the view.
 */
package com.velsabex.qichetong.presenter.homepage.scootercar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.scootercar.ScooterCarView;

public class ScooterCarPresenter extends BasePresenter<ScooterCarView> {

    public ScooterCarPresenter(ScooterCarView mvpView) {
        super(mvpView);
    }

    public void getNewApply(Context context, String Orderc_Erpkey) {
        addSubscription(NewCommonAclient.getApiService(context).getScooterCarNewApply(Orderc_Erpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onNewApplySuccess(MyJsonUtils.getJsonData(data, 1));
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs before the view is told, and the view receives the same
                // Throwable rather than a message.
                super.onError(e);
                mvpView.onNewApplyError(e);
            }
        });
    }

    public void getSelectCarApply(Context context, String order_orderlist_erpkey) {
        addSubscription(NewCommonAclient.getApiService(context).getSelectCarApply(order_orderlist_erpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onSelectCarApplySuccess(MyJsonUtils.getJsonData(data, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSelectCarApplyError(e);
            }
        });
    }

    public void getOrder(Context context, String erpkey) {
        addSubscription(NewCommonAclient.getApiService(context).GetZulinOrder(erpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // Unlike the other four callbacks, this one passes the raw response on unparsed,
                // so the view must handle the full string.
                mvpView.onOrderSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onOrderError(e);
            }
        });
    }

    public void getRule(Context context, String ruleErpkey) {
        // getRule and getPrompt call the same getContent endpoint. They differ only in the key
        // passed and in which view callback gets the result.
        addSubscription(NewCommonAclient.getApiService(context).getContent(ruleErpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onRuleSuccess(MyJsonUtils.getJsonData(data, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onRuleError(e);
            }
        });
    }

    public void getPrompt(Context context, String promptErpkey) {
        addSubscription(NewCommonAclient.getApiService(context).getContent(promptErpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onPromptSuccess(MyJsonUtils.getJsonData(data, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onPromptError(e);
            }
        });
    }
}
