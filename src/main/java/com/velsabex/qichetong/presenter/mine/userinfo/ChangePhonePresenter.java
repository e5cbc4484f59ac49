/*
 * Handles a phone number change. getOwnInfoCode asks NewCommonAclient for a verification code for
 * a phone, and changeUserMobile submits the phone, the code and a third value through
 * NewCommonSclient. Responses reach the view as raw strings.
 */
package com.velsabex.qichetong.presenter.mine.userinfo;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.userinfo.ChangePhoneView;

public class ChangePhonePresenter extends BasePresenter<ChangePhoneView>{
    public ChangePhonePresenter(ChangePhoneView mvpView) {
        super(mvpView);
    }

    public void getOwnInfoCode(String phone) {
        // FaceApprovePresenter.getCode uses this same getOwnInfoCode endpoint.
        addSubscription(NewCommonAclient.getApiService().getOwnInfoCode(phone),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String str) {
                mvpView.onGetCode(str);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onCodeError();
            }
        });
    }
    public void changeUserMobile(String phone, String smscode, String value){
        addSubscription(NewCommonSclient.getApiService().changeUserMobile(phone,smscode,value),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String str) {
                // The response is logged before the view sees it; calling toString on a String
                // returns the same string.
                Logger.i(str.toString());
                mvpView.onChangeUserMobileSuccess(str);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onChangeUserMobileError();
            }
        });
    }
}
