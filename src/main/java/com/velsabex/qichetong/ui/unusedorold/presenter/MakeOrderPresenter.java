/*
 * Loads data for an order screen: the member's cars, a help list, wait time with history, and
 * images by type. Each result reaches MakeOrderView as a raw string. Each method subscribes one
 * request through addSubscription and maps success and failure to a matching pair of view methods.
 * getWaitTimeAndHistory builds its client with CommonAclient, while the others use
 * NewCommonAclient. No state is kept between calls.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;
import android.util.Log;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.MakeOrderView;

public class MakeOrderPresenter extends BasePresenter<MakeOrderView> {
    public MakeOrderPresenter(MakeOrderView mvpView) {
        super(mvpView);
    }

    public void getCarInfo(Context mContext,String member_erpkey){
        // The log line under the appdev tag is written before the request is built, so it appears
        // even when the request later fails.
        Log.i("appdev","getCarInfo: 请求车辆列表");
        addSubscription(NewCommonAclient.getApiService(mContext).getMyCar(member_erpkey),new SubscriberCallBack<String>(){

            @Override
            protected void onError() {
                super.onError();
                mvpView.onCarError();
            }

            @Override
            protected void onSuccess(String response) {
                mvpView.getCarInfo(response);
            }
        });
    }

    public void getHelpList(Context mContext){
        // The help list is always requested with the fixed argument "0"; callers cannot pass
        // another value.
        addSubscription(NewCommonAclient.getApiService(mContext).getHelp("0"),new SubscriberCallBack<String>(){

            @Override
            protected void onError() {
                super.onError();
                mvpView.onHelpError();
            }

            @Override
            protected void onSuccess(String response) {
                mvpView.getHelpSuccess(response);
            }
        });
    }

    public void getWaitTimeAndHistory(Context mContext,String number,String member_erpkey){
        // This is the only request in this presenter whose client comes from CommonAclient rather
        // than NewCommonAclient.
        addSubscription(CommonAclient.getApiService(mContext).getWaitTimeAndHistory(number,member_erpkey),new SubscriberCallBack<String>(){

            @Override
            protected void onError() {
                super.onError();
                mvpView.onTimeAndHistoryError();
            }

            @Override
            protected void onSuccess(String response) {
                mvpView.getTimeAndHistorySuccess(response);
            }
        });
    }

    public void getImage(Context mContext,String type){
        // The type argument is passed to getUpkeep unchanged, and the raw reply goes to
        // onGetImageSuccess.
        addSubscription(NewCommonAclient.getApiService(mContext).getUpkeep(type),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetImageSuccess(data);
            }

            @Override
            protected void onError(){
                super.onError();
                mvpView.onGetImageError();
            }
        });
    }
}
