/*
 * Loads a stored-value card's usage record list. A JSON string built by the caller goes to the
 * NewCommonAclient service. The view receives the part of the reply that MyJsonUtils extracts, or
 * the Throwable if the request fails.
 */
package com.velsabex.qichetong.presenter.mine.storedvalue;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.storedvalue.StoredValueUsedHistoryView;

/**
 * StoredValueUsedHistoryPresenter页面P
 */

public class StoredValueUsedHistoryPresenter extends BasePresenter<StoredValueUsedHistoryView> {

    public StoredValueUsedHistoryPresenter(StoredValueUsedHistoryView mvpView) {
        super(mvpView);
    }

    /**
     * 储值卡使用记录列表
     */
    public void getStoredValueCardUsedRecordList(Context mContext, String jsonObject){
        // jsonObject is forwarded unchanged, so any paging or card fields the service needs must
        // already be inside the caller's string.
        addSubscription(NewCommonAclient.getApiService(mContext).getStoredValueCardUsedRecordList(jsonObject), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // Extraction uses the argument 2, as in StoredValueCardPresenter, so the view
                // never sees the full reply.
                mvpView.onGetStoredValueCardUsedRecordListSuccess(MyJsonUtils.getJsonData(data,2));
            }

            // This overrides the Throwable overload so that
            // onGetStoredValueCardUsedRecordListError receives the cause after the base handler
            // runs.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetStoredValueCardUsedRecordListError(e);
            }
        });
    }

}
