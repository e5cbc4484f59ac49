/*
 * Serves the valet order detail screen with two requests: a coupon list for an amount through
 * NewCommonAclient, and payment info for an order through NewCommonSclient. Both register through
 * addSubscription with a SubscriberCallBack that forwards to the TakeSendCarOrderDetailsView.
 * Errors call the base onError before the view's own error method. The two requests are
 * independent.
 */
package com.velsabex.qichetong.presenter.homepage.takesendcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.takesendcar.TakeSendCarOrderDetailsView;

/**
 * 代泊订单详情界面
 */

public class TakeSendCarOrderDetailsPresenter extends BasePresenter<TakeSendCarOrderDetailsView> {
    public TakeSendCarOrderDetailsPresenter(TakeSendCarOrderDetailsView mvpView) {
        super(mvpView);
    }

    /**
     * 获取优惠券列表
     * @param mContext
     * @param money
     */
    public void getCouponList(Context mContext, String money) {
        // money is a String passed straight through, with no number parsing or range check here.
        addSubscription(NewCommonAclient.getApiService(mContext).getTakeSendCarCouponList(money), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                // The coupon reply is run through MyJsonUtils.getJsonData with argument 1 before
                // it reaches the view, so onCouponListSuccess receives that method's output
                // instead of the raw response.
                mvpView.onCouponListSuccess(MyJsonUtils.getJsonData(result,1));
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onCouponListError(ex);
            }
        });
    }

    /**
     * 获取支付信息
     *
     * @param mContext
     * @param ordercode
     */
    public void getTakeSendCarPayInfo(Context mContext, String ordercode) {
        addSubscription(NewCommonSclient.getApiService(mContext).getTakeSendCarPayInfo(ordercode), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                // Payment info, by contrast, is forwarded as the raw String.
                mvpView.onTakeSendCarPayInfoSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onTakeSendCarPayInfoError(ex);
            }
        });
    }
}
