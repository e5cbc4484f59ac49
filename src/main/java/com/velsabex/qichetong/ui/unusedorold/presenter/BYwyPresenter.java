/*
 * Fetches a list for a given member_erpkey through the CommonAclient API service and hands the raw
 * String response, or an error notice, back to its BYwyView.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.BYwyView;

public class BYwyPresenter extends BasePresenter<BYwyView> {
    public BYwyPresenter(BYwyView mvpView) {
        super(mvpView);
    }
    public void getBywyList(Context context, String member_erpkey){
        addSubscription(CommonAclient.getApiService(context).getByWyList(member_erpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                mvpView.getByEy(obj);
            }

            @Override
            protected void onError() {
                // The base callback's error handling runs first, and only then is the view told
                // through getByEyError.
                super.onError();
                mvpView.getByEyError();
            }
        });
    }
}
