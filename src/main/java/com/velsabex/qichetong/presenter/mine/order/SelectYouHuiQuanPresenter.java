/*
 * Presenter that loads a coupon list for one view. getYouHuiQuanList sends the request through
 * NewCommonAclient with a Context, registers it via addSubscription, and passes the raw response
 * or the Throwable to mvpView.
 */
package com.velsabex.qichetong.presenter.mine.order;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.order.SelectYouHuiQuanView;

public class SelectYouHuiQuanPresenter extends BasePresenter<SelectYouHuiQuanView> {



    public SelectYouHuiQuanPresenter(SelectYouHuiQuanView mvpView) {
        super(mvpView);
    }


    /**
     * 获取优惠券列表
     * @param context
     * @param data
     */
    public void getYouHuiQuanList(Context context,String data){
        addSubscription(NewCommonAclient.getApiService(context).getYouHuiQuanList(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onGetYouHuiQuanListSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs before the view callback, so the base failure handling stays
                // in place.
                super.onError(e);
                mvpView.onGetYouHuiQuanListError(e);
            }
        });
    }
}
