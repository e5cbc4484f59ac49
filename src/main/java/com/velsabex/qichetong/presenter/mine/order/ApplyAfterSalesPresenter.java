/*
 * Sends two requests for an ApplyAfterSalesView, saveTGoodsExpress and getRefundInfo, through the
 * no-argument service from NewCommonSclient rather than NewCommonAclient. Each registers with
 * addSubscription and forwards the raw reply string on success. The two differ in what their error
 * callbacks receive.
 */
package com.velsabex.qichetong.presenter.mine.order;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.order.ApplyAfterSalesView;

public class ApplyAfterSalesPresenter extends BasePresenter<ApplyAfterSalesView> {

    public ApplyAfterSalesPresenter(ApplyAfterSalesView mvpView) {
        super(mvpView);
    }

    public void saveTGoodsExpress(String data){
        addSubscription(NewCommonSclient.getApiService().saveTGoodsExpress(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onSaveTGoodsExpressSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // No Throwable is passed on here, unlike onGetRefundInfoError, so the view learns
                // only that the save failed, not why.
                mvpView.onSaveTGoodsExpressError();
            }
        });
    }

    public void getRefundInfo(String data){
        addSubscription(NewCommonSclient.getApiService().getRefundInfo(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetRefundInfoSuccess(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetRefundInfoError(e);
            }
        });
    }
}
