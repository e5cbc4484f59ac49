/*
 * Loads stored-value card information for the current user. The user id is looked up from the
 * context through MyJsonUtils, sent to the NewCommonAclient service, and the extracted part of the
 * JSON reply is passed to the view. The Throwable is passed on failure.
 */
package com.velsabex.qichetong.presenter.mine.storedvalue;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.storedvalue.StoredValueCardView;

/**储值卡信息presenter
 */

public class StoredValueCardPresenter extends BasePresenter<StoredValueCardView>{
    public StoredValueCardPresenter(StoredValueCardView mvpView) {
        super(mvpView);
    }

    public void getStoredValueCardInfo(Context mContext){
        // The id comes from MyJsonUtils.getJsonUserLogicId with the key "userLogicid", so the
        // caller passes only a Context.
        addSubscription(NewCommonAclient.getApiService(mContext).getStoredValueCardInfo(MyJsonUtils.getJsonUserLogicId(mContext,"userLogicid")), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // The view gets getJsonData(data, 2) rather than the raw string, the same
                // extraction StoredValuePresenter uses.
                mvpView.onGetStoredValueCardInfoSuccess(MyJsonUtils.getJsonData(data, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetStoredValueCardInfoError(e);
            }
        });
    }
}
