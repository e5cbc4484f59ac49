/*
 * Presenter that fetches express information for one view. getExpressInfo registers the request
 * with addSubscription and forwards to mvpView either the result of
 * MyJsonUtils.getJsonData(response, 1) or an error notice.
 */
package com.velsabex.qichetong.presenter.mine.order;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.order.OrderGoodsExpressInfoView;

public class OrderGoodsExpressInfoPresenter extends BasePresenter<OrderGoodsExpressInfoView> {


    public OrderGoodsExpressInfoPresenter(OrderGoodsExpressInfoView mvpView) {
        super(mvpView);
    }


    /**
     *  获取物流信息
     * @param data
     */
    public void getExpressInfo(String data){
        addSubscription(NewCommonAclient.getApiService().getExpressInfo(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onGetExpressInfoSuccess(MyJsonUtils.getJsonData(response,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view's error callback takes no argument, so the Throwable goes no further
                // than super.onError.
                mvpView.onGetExpressInfoError();
            }
        });
    }
}
