/*
 * Sends two checks. getCode sends a JSON string to doInfoValid through NewCommonAclient, and
 * approve sends one to doCodeValid through NewCommonSclient. The method names differ from the
 * endpoints they call, so follow the view callbacks: getCode reports through onDoInfoValid methods
 * and approve through onDoCodeValid methods.
 */
package com.velsabex.qichetong.presenter.mine.userinfo;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.userinfo.InfoApproveView;

public class InfoApprovePresenter extends BasePresenter<InfoApproveView>{
    public InfoApprovePresenter(InfoApproveView mvpView) {
        super(mvpView);
    }
    //验证信息接口
    public void getCode(Context context, String json) {
        addSubscription(NewCommonAclient.getApiService(context).doInfoValid(json),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String o) {
                mvpView.onDoInfoValidSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The base handling runs first, then the view receives the Throwable.
                mvpView.onDoInfoValidError(e);
            }
        });
    }
    //校验验证码
    public void approve(Context context,String json) {
        // Uses the other client with the caller's Context, and the raw response reaches
        // onDoCodeValidCodeSuccess.
        addSubscription(NewCommonSclient.getApiService(context).doCodeValid(json),new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String o) {
                mvpView.onDoCodeValidCodeSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDoCodeValidError(e);
            }
        });
    }
}
