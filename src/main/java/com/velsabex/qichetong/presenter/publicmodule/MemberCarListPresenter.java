/*
 * Manages a member's car list for a MemberCarListView by fetching cars, setting the default car
 * and deleting a car. Each is a subscription held by the base presenter. getCarInfo goes through
 * NewCommonAclient, and the two changes go through NewCommonSclient. A successful default change
 * posts a local broadcast so other parts of the app can react, then tells the view.
 */
package com.velsabex.qichetong.presenter.publicmodule;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.publicmodule.MemberCarListView;

public class MemberCarListPresenter extends BasePresenter<MemberCarListView> {
    public MemberCarListPresenter(MemberCarListView view) {
        super(view);
    }

    public void getCarInfo(Context context, String param){

        // Besides the caller's param, the request passes a fixed "3" and the result of
        // CommonUtil.CheckLogin(context), which is evaluated once when the request is built.
        addSubscription(NewCommonAclient.getApiService(context).getMyCar(param,"3",CommonUtil.CheckLogin(context)), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onCarSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCarError(e);
            }
        });
    }


    public void setDefaultCar(Context context, String param){
        addSubscription(NewCommonSclient.getApiService(context).setDefaultCar(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {

                // The "default_car_change" intent carries no extras. Receivers registered for that
                // action with LocalBroadcastManager learn only that the default changed, and must
                // fetch data to see which car it is.
                Intent intent = new Intent("default_car_change");
                LocalBroadcastManager.getInstance(BaseApplication.getInstance()).sendBroadcast(intent);

                mvpView.onDefaultCarSuccess(MyJsonUtils.getJsonData(result,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDefaultCarError(e);
            }
        });
    }


    public void deleteMemberCar(String param){
        addSubscription(NewCommonSclient.getApiService().deleteMemberCar(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                // The delete reply goes to the view unparsed.
                mvpView.ondeleteMemberCarSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.ondeleteMemberCarError(e);
            }
        });
    }

}
