/*
 * Requests all new-car data for one series through CommonAclient and delivers the raw string to
 * NewCarDetailsAllFgView. getDataInfo receives a success and getDataInfoError a failure.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.NewCarDetailsAllFgView;

public class NewCarDetailsAllFgPresenter extends BasePresenter<NewCarDetailsAllFgView> {
    public NewCarDetailsAllFgPresenter(NewCarDetailsAllFgView mvpView) {
        super(mvpView);
    }

    /**
     * series_erpkey is passed to GetNewCarAll unchanged and is the only input to the request.
     */
    public void getNewCarAll(Context mContext,String series_erpkey){
        addSubscription(CommonAclient.getApiService(mContext).GetNewCarAll(series_erpkey),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                mvpView.getDataInfo(data);
            }

            @Override
            protected void onError(){
                super.onError();
                mvpView.getDataInfoError();
            }
        });
    }
}
