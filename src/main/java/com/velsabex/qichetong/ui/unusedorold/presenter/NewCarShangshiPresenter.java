package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.NewCarShangshiView;

/**
 * Loads listing information through CommonAclient with no inputs but the context. It delivers the
 * raw string to getshinfo on NewCarShangshiView, or calls shError after super.onError().
 */
public class NewCarShangshiPresenter extends BasePresenter<NewCarShangshiView> {
    public NewCarShangshiPresenter(NewCarShangshiView mvpView) {
        super(mvpView);
    }

    /**
     * GetShinfo takes no parameters, so repeated calls send the same request.
     */
    public void GetshInfo(Context mContext){
        addSubscription(CommonAclient.getApiService(mContext).GetShinfo(),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                mvpView.getshinfo(data);
            }

            @Override
            protected void onError(){
                super.onError();
                mvpView.shError();
            }
        });
    }
}
