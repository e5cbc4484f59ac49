/*
 * Loads the take/send-car history for one plate through NewCommonAclient and reports it to
 * TakeSendCarHistoryView. The request carries the plate and the CheckLogin result. The reply
 * String goes to onGetHistorySuccess, and a failure passes through the base onError before
 * onGetHistoryError.
 */
package com.velsabex.qichetong.presenter.homepage.takesendcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.view.homepage.takesendcar.TakeSendCarHistoryView;

/**
 * 取送车历史界面
 */

public class TakeSendCarHistoryPresenter extends BasePresenter<TakeSendCarHistoryView> {
    public TakeSendCarHistoryPresenter(TakeSendCarHistoryView mvpView) {
        super(mvpView);
    }

    /**
     * 取送车历史列表
     * @param mContext
     * @param plate
     */
    public void getHistoryList(Context mContext,String plate) {
        // plate is neither checked nor trimmed here; the view supplies it exactly as sent.
        addSubscription(NewCommonAclient.getApiService(mContext).getTakeSendCarHistoryList(plate, CommonUtil.CheckLogin(mContext)), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetHistorySuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onGetHistoryError(ex);
            }
        });
    }

}
