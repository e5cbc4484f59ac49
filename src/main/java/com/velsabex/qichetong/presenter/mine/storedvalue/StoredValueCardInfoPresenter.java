/*
 * Requests a stored-value card's scan code. getScanCode forwards a JSON string built by the caller
 * to the NewCommonAclient service. On success the view gets only what MyJsonUtils.getJsonData
 * extracts from the reply; on failure it gets the Throwable.
 */
package com.velsabex.qichetong.presenter.mine.storedvalue;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.storedvalue.StoredValueCardInfoView;

/**
 * 我的权益--储值卡信息
 */

public class StoredValueCardInfoPresenter extends BasePresenter<StoredValueCardInfoView> {
    public StoredValueCardInfoPresenter(StoredValueCardInfoView mvpView) {
        super(mvpView);
    }

    /**
     * 获取储值卡二维码
     * @param mContext
     * @param jsonObject
     */
    public void getScanCode(Context mContext, String jsonObject){
        // The request body is passed through untouched, so the caller is responsible for its
        // fields and serialization.
        addSubscription(NewCommonAclient.getApiService(mContext).getStoredValueCardScanCode(jsonObject), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // Extraction uses the argument 1 here, while StoredValuePresenter,
                // StoredValueCardPresenter and StoredValueUsedHistoryPresenter use 2. Changing it
                // changes what the view receives.
                mvpView.onGetStoredValueCardScanCodeSuccess(MyJsonUtils.getJsonData(data,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetStoredValueCardScanCodeError(e);
            }
        });
    }

}
