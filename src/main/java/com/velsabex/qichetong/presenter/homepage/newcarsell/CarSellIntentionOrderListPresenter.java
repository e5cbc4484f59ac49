/*
 * Loads the current user's intent-order list and delivers it, or a bare failure signal, to the
 * bound CarSellIntentionOrderListView.
 */
package com.velsabex.qichetong.presenter.homepage.newcarsell;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.newcarsell.CarSellIntentionOrderListView;

public class CarSellIntentionOrderListPresenter extends BasePresenter<CarSellIntentionOrderListView> {

    public CarSellIntentionOrderListPresenter(CarSellIntentionOrderListView mvpView) {
       super(mvpView);
    }

    /**
     * The request takes no caller-built JSON: its argument comes from
     * MyJsonUtils.getJsonUserLogicId with the context and the key "userLogicid". The context is
     * used only for that lookup, since getApiService is called without it.
     */
    public void getIntentOrderList(Context context){
        addSubscription(NewCommonAclient.getApiService().getIntentOrderList(MyJsonUtils.getJsonUserLogicId(context,"userLogicid")), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                // The response passes through getJsonData with argument 2, where most sibling
                // presenters use argument 1.
                mvpView.onGetIntentOrderListSuccess(MyJsonUtils.getJsonData(result,2));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetIntentOrderListError();
            }
        });

    }
}
