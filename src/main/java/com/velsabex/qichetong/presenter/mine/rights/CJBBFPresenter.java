/*
 * Fetches a CJBBF list for a rights screen. getCJBBFList sends one request through the
 * NewCommonAclient API service and hands the raw response string to the view, or calls the view's
 * error hook if the request fails.
 */
package com.velsabex.qichetong.presenter.mine.rights;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.view.mine.rights.CJBBFView;

public class CJBBFPresenter extends BasePresenter<CJBBFView> {
    public CJBBFPresenter(CJBBFView mvpView) {
        super(mvpView);
    }

    /**
     * 获取权益列表
     *
     * @param mContext
     * @param ptype
     * @param p
     */
    public void getCJBBFList(Context mContext, String ptype, int p) {
        // ptype and p go to the service unchanged, with the value CommonUtil.CheckLogin returns
        // for this context as the third argument. The reply reaches getCJBBF unparsed.
        addSubscription(NewCommonAclient.getApiService(mContext).getCJBBFList(ptype, p, CommonUtil.CheckLogin(mContext)), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.getCJBBF(data);
            }

            // This overrides the no-argument error hook, so the view learns only that the request
            // failed, not why. The base handler runs first.
            @Override
            protected void onError() {
                super.onError();
                mvpView.getCJBBFError();
            }
        });
    }
}
