/*
 * Fetches the current status of a temporary car order and its payment details for
 * TempcarStatusView. Both requests go through the common A client via addSubscription. Successful
 * responses pass through MyJsonUtils.getJsonData with argument 1 before reaching the view. On
 * failure the base onError(Throwable) runs before the exception goes to the view.
 */
package com.velsabex.qichetong.presenter.homepage.scootercar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.scootercar.TempcarStatusView;

public class TempcarStatusPresenter extends BasePresenter<TempcarStatusView> {

    public TempcarStatusPresenter(TempcarStatusView mvpView) {
        super(mvpView);
    }

    public void currentStatus(Context context, String order_erpkey) {
        // The status and pay-info calls take separate keys, order_erpkey here and
        // orders_zulin_erpkey below, so callers must supply the matching one for each.
        addSubscription(NewCommonAclient.getApiService(context).TempcarStatus(order_erpkey),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        mvpView.onStatusSuccess(MyJsonUtils.getJsonData(data, 1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onStatusError(e);
                    }
                });
    }

    public void getPayInfo(Context context, String orders_zulin_erpkey) {
        addSubscription(NewCommonAclient.getApiService(context).getScooterCarPayInfo(orders_zulin_erpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetPayInfoSuccess(MyJsonUtils.getJsonData(data, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetPayInfoError(e);
            }
        });
    }
}
