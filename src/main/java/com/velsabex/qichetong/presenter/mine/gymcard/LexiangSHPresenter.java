/*
 * Requests the card status for a member key and returns the raw response string to
 * LexiangSHView.getLxShInfo, or calls Error on failure.
 */
package com.velsabex.qichetong.presenter.mine.gymcard;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.view.mine.gymcard.LexiangSHView;

/**
 * 乐享时惠卡的状态
 */
public class LexiangSHPresenter extends BasePresenter<LexiangSHView> {
    public LexiangSHPresenter(LexiangSHView mvpView) {
        super(mvpView);
    }
    public void getCarStatus(Context context, String memberErpKey) {
        // The phone number is not a parameter. It is the string CommonUtil.CheckLogin returns for
        // this context, and it is sent to getMyCar together with memberErpKey.
        String phoneNumber=CommonUtil.CheckLogin(context);
        addSubscription(NewCommonAclient.getApiService(context).getMyCar(memberErpKey,phoneNumber), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getLxShInfo(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.Error();
            }
        });
    }

}
