/*
 * Asks the server whether an order can still be refunded and passes the outcome to the after-sale
 * list view. The presenter is built with its view, and each call to the query method starts one
 * request through addSubscription, whose callback reports back to that view.
 */
package com.velsabex.qichetong.presenter.mine.aftersale;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.aftersale.AfterSaleListView;

public class AfterSaleListPresenter extends BasePresenter<AfterSaleListView> {
    public AfterSaleListPresenter(AfterSaleListView mvpView) {
        super(mvpView);
    }

    public void getGoodsOrderDetailCanRefound(Context context, String orderWaterid) {
        addSubscription(NewCommonAclient.getApiService(context).getGoodsOrderDetailCanRefound(orderWaterid), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetGoodsOrderDetailCanRefoundSuccess(MyJsonUtils.getJsonData(result, 1));
            }

            @Override
            public void onError(Throwable t) {
                // The base onError runs before the view hears of the failure, so any shared error
                // handling happens first; on success the view gets the reply passed through
                // MyJsonUtils.getJsonData with argument 1.
                super.onError(t);
                mvpView.onGetGoodsOrderDetailCanRefoundError(t);
            }
        });
    }
}
