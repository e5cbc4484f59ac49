/*
 * Loads the list of supported banks and gives the view either an extracted part of the response or
 * the error.
 */
package com.velsabex.qichetong.presenter.mine.userinfo;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.userinfo.SupportingBankView;

public class SupportingBankPresenter extends BasePresenter<SupportingBankView>{
    public SupportingBankPresenter(SupportingBankView mvpView) {
        super(mvpView);
    }

    public void getBankList(Context mContext){
        // The request carries no parameters; only the caller's Context is passed, to
        // getApiService.
        addSubscription(NewCommonAclient.getApiService(mContext).getSupporingBankList(),new SubscriberCallBack<String>(){

            @Override
            protected void onSuccess(String s) {
                // As in the third-party binding lookup, the body goes through
                // MyJsonUtils.getJsonData with 2 before reaching the view.
                mvpView.onGetBankListSuccess(MyJsonUtils.getJsonData(s,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetBankListError(e);
            }
        });
    }

}
