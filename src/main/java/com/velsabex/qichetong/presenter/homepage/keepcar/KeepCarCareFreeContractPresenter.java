/*
 * Sends two requests and forwards each raw String response to KeepCarCareFreeContractView:
 * getCpmpact goes through NewCommonAclient's service and sendFreeIndex through NewCommonSclient's.
 * Both read the member ERP key from SharedPreferencesUtil and pass CommonUtil.CheckLogin(context)
 * as the last argument, so both need a Context that holds that saved state. On failure each
 * overrides the no-argument onError, so the view learns that the call failed but gets no
 * exception.
 */
package com.velsabex.qichetong.presenter.homepage.keepcar;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.view.homepage.keepcar.KeepCarCareFreeContractView;

public class KeepCarCareFreeContractPresenter extends BasePresenter<KeepCarCareFreeContractView>{
    public KeepCarCareFreeContractPresenter(KeepCarCareFreeContractView mvpView) {
        super(mvpView);
    }

    public void getCpmpact(final Context context) {
       // Only the second argument carries data; the first and third are empty strings.
       addSubscription(NewCommonAclient.getApiService().getCpmpact2("", SharedPreferencesUtil.getMemberErpKey(context), "", CommonUtil.CheckLogin(context))
                ,new SubscriberCallBack<String>(){
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onCampactSuccess(s);
                    }
                    // Base error handling runs first, then the view is notified.
                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onCampactError();
                    }
                });

    }

    public void sendFreeIndex(Context context,String time){
        // The caller's time goes fourth, after a fixed "1"; the second argument is empty.
        addSubscription(NewCommonSclient.getApiService(context).sendFreeIndex(SharedPreferencesUtil.getMemberErpKey(context),
                "","1",time,CommonUtil.CheckLogin(context))
                ,new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String s) {
                // The body is logged before it is handed on; s.toString() on a String returns s
                // itself.
                Logger.i(s.toString());
                mvpView.onFreeIndexSuccess(s);
            }
            @Override
            protected void onError() {
                super.onError();
                mvpView.onFreeIndexError();
            }
        });
    }
}
