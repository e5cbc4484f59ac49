/*
 * Loads the member's live list through CommonAclient using member_erpkey. The response is logged
 * and handed to getLiveList on MineLiveView. On failure, getliveError is called after
 * super.onError().
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.MineLiveView;

public class MineLivePresenter extends BasePresenter<MineLiveView> {
    public MineLivePresenter(MineLiveView mvpView) {
        super(mvpView);
    }

    public void getLive(Context mContext, String member_erpkey){
        addSubscription(CommonAclient.getApiService(mContext).getliveList(member_erpkey),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String data) {
                // The full response text is logged before the view receives it.
                Logger.i(data.toString());
                mvpView.getLiveList(data);
            }

            @Override
            protected void onError(){
                super.onError();
                mvpView.getliveError();
            }
        });
    }
}
