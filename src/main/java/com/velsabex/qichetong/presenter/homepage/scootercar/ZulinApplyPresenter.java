/*
 * Drives the temporary-car application flow for ZulinApplyView. getTempcar loads temporary-car
 * data for a shop key, getCpmpact sends the applicant's details to the getCpmpact endpoint, and
 * SendApply submits the application. getTempcar and getCpmpact use the common A client, while
 * SendApply uses the S client's single-argument getApiService. Successful responses reach the view
 * as raw strings. Failures use the no-argument onError hook, calling the base version first, so
 * the view gets no exception details.
 */
package com.velsabex.qichetong.presenter.homepage.scootercar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.scootercar.ZulinApplyView;

public class ZulinApplyPresenter extends BasePresenter<ZulinApplyView> {

    public ZulinApplyPresenter(ZulinApplyView mvpView) {
        super(mvpView);
    }

    public void getTempcar(Context context, String order_shop_erpkey) {
        addSubscription(NewCommonAclient.getApiService(context).GetTempCar(order_shop_erpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onTempcarReturn(data);
            }

            @Override
            protected void onError() {
                super.onError();
                // getTempcar and SendApply share the view's generic onError, so the view cannot
                // tell from the callback which request failed.
                mvpView.onError();
            }
        });
    }

    public void SendApply(Context context, String Order_type, String order_delivery, String order_return,
                          String order_shop_erpkey, String order_member_erpkey, String order_take_time,
                          String order_return_time, String orderNum, String userName, String userAddr,
                          String idCard, String driving, String driveStart, String driveEnd) {
        // Arguments are forwarded in the order the method received them, including orderNum, which
        // getCpmpact does not take.
        addSubscription(NewCommonSclient.getApiService(context).ApplyTempcar(Order_type, order_delivery,
                order_return, order_shop_erpkey, order_member_erpkey, order_take_time, order_return_time,
                orderNum, userName, userAddr, idCard, driving, driveStart, driveEnd), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onApplySuccess(data);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onError();
            }
        });
    }

    public void getCpmpact(Context context, String Order_type, String order_delivery, String order_return,
                           String order_shop_erpkey, String order_take_time, String order_return_time,
                           String order_member_erpkey, String userName, String userAddr, String idCard,
                           String driving, String driveStart, String driveEnd) {
        // Parameter order differs from SendApply: order_take_time and order_return_time come
        // before order_member_erpkey here. Copying a call between the two methods without
        // reordering would put values in the wrong fields.
        addSubscription(NewCommonAclient.getApiService(context).getCpmpact(Order_type, order_delivery,
                order_return, order_shop_erpkey, order_take_time, order_return_time, order_member_erpkey,
                userName, userAddr, idCard, driving, driveStart, driveEnd), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onApplyCampactSuccess(data);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onApplyCampactError();
            }
        });
    }
}
