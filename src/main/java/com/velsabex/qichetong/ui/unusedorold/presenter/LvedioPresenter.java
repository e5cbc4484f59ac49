/*
 * Loads a live list for a given lastid through CommonAclient's getLList. The String response is
 * logged and passed to LvedioView's getLiveList, or getLIVEerror is called on failure.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.LvedioView;

public class LvedioPresenter extends BasePresenter<LvedioView> {
    public LvedioPresenter(LvedioView mvpView) {
        super(mvpView);
    }
    public void getLivelist(Context context, String lastid){
        // lastid is forwarded unchanged, and the presenter keeps no record of it between calls, so
        // the caller must supply it each time.
        addSubscription(CommonAclient.getApiService(context).getLList(lastid), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                Logger.i(obj.toString());
                mvpView.getLiveList(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getLIVEerror();
            }
        });
    }
}
