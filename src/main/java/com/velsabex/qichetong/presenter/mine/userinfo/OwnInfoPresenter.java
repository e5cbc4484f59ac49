/*
 * Serves the user profile screen with four unrelated requests: updating user info, checking
 * verification status, fetching an appointment page address and loading member details. Only
 * updateUserInfo goes through NewCommonSclient; the other three use NewCommonAclient. Every
 * success forwards the raw response string to the view. The error paths differ in whether the
 * Throwable is passed on.
 */
package com.velsabex.qichetong.presenter.mine.userinfo;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.userinfo.OwnInfoView;

public class OwnInfoPresenter extends BasePresenter<OwnInfoView>{
    public OwnInfoPresenter(OwnInfoView mvpView) {
        super(mvpView);
    }

    //更新用户信息接口
    public void updateUserInfo(Context context,String params){
        addSubscription(NewCommonSclient.getApiService(context).updateUserInfo(params),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String o) {
                mvpView.onUpdateUserInfoSuccess(o);
            }

            @Override
            protected void onError() {
                // updateUserInfo overrides the no-argument onError, so its failure carries no
                // cause.
                super.onError();
                mvpView.onUpdateUserInfoError();
            }
        });
    }

    //检查认证有关信息
    public void isVerfiy(Context mContext,String json){
        addSubscription(NewCommonAclient.getApiService(mContext).isVerfiy(json),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String o) {
                mvpView.onIsVerfiySuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // isVerfiy also drops the Throwable, while getAppointmentH5 and
                // getMemberAllInfoNews pass it to the view.
                mvpView.onIsVerfiyError();
            }
        });
    }
    //获取预约H5页面地址
    public void getAppointmentH5(String params){
        // No Context is given here, so the no-argument getApiService is used, and params is sent
        // unchanged.
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(params),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String o) {
                mvpView.onGetAppointmentH5Success(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAppointmentH5Error(e);
            }
        });
    }

    //获取会员信息
    public void getMemberAllInfoNews(String params){
        addSubscription(NewCommonAclient.getApiService().getMemberAllInfoNews(params),new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String o) {
                mvpView.onGetMemberAllInfoNewsSuccess(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetMemberAllInfoNewsError(e);
            }
        });
    }
}
