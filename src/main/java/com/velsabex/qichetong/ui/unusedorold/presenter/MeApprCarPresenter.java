/*
 * Fetches the member's car list for MeApprCarView through NewCommonAclient. It logs the raw
 * response with Logger and passes it to onGetMyCarSuccess. On failure it calls onGetMyCarError
 * after the base error handling.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.MeApprCarView;

public class MeApprCarPresenter extends BasePresenter<MeApprCarView> {
    public MeApprCarPresenter(MeApprCarView mvpView) {
        super(mvpView);
    }

    //获取用户车列表
    public void GetmyCarInfo(Context mContext, String member_erpkey){
        addSubscription(NewCommonAclient.getApiService(mContext).getMyCar(member_erpkey),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                // Logging comes before the view callback, so every successful response is recorded
                // even if the view then fails to handle it.
                Logger.i(data.toString());
                mvpView.onGetMyCarSuccess(data);
            }

            @Override
            protected void onError(){
                super.onError();
                mvpView.onGetMyCarError();
            }
        });
    }
}
