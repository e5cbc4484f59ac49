package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.NewCarTejiaView;

/**
 * Loads information through CommonAclient's GetTjinfo with no inputs but the context. The raw
 * result goes to getTejia on NewCarTejiaView; a failure reaches getTejiaError after
 * super.onError().
 */
public class NewCarTejiaPresenter extends BasePresenter<NewCarTejiaView> {
    public NewCarTejiaPresenter(NewCarTejiaView mvpView) {
        super(mvpView);
    }

    /**
     * The request has no parameters, so every call asks for the same data.
     */
    public void GetTejiashInfo(Context mContext){
        addSubscription(CommonAclient.getApiService(mContext).GetTjinfo(),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                mvpView.getTejia(data);
            }

            @Override
            protected void onError(){
                super.onError();
                mvpView.getTejiaError();
            }
        });
    }
}
