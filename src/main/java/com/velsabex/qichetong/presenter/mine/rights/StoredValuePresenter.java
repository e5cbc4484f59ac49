/*
 * Loads a stored-value list by calling the same getCJBBFList endpoint that CJBBFPresenter uses,
 * with fixed arguments taken from the context. It passes the view an extract of the JSON rather
 * than the raw reply.
 */
package com.velsabex.qichetong.presenter.mine.rights;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.rights.StoredValueView;

/**
 * 权益--储值列表
 */

public class StoredValuePresenter extends BasePresenter<StoredValueView> {
    public StoredValuePresenter(StoredValueView mvpView) {
        super(mvpView);
    }

    public void getStoredValueList(Context mContext) {
        // The caller supplies no query values. The ptype slot gets CommonUtil.CheckMember's result
        // for this context, the second argument is fixed at 5, and CheckLogin's result is the
        // third.
        addSubscription(NewCommonAclient.getApiService(mContext).getCJBBFList(CommonUtil.CheckMember(mContext),5, CommonUtil.CheckLogin(mContext)), new SubscriberCallBack<String>() {


            @Override
            protected void onSuccess(String data) {
                // Unlike CJBBFPresenter, the view receives MyJsonUtils.getJsonData(data, 2)
                // instead of the raw string.
                mvpView.onGetStoredValueListSuccess(MyJsonUtils.getJsonData(data,2));
            }

            // This overrides the Throwable overload, so the view is given the failure cause.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetStoredValueListError(e);
            }
        });
    }
}
