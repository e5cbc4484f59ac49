/*
 * Requests a brand list for a given brand_erpkey through the CommonAclient API service. The String
 * response is logged and then forwarded to BrandListView, and failures reach the view through
 * getlistError.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.BrandListView;

public class BrandListPresenter extends BasePresenter<BrandListView> {
    public BrandListPresenter(BrandListView mvpView) {
        super(mvpView);
    }
    public void getNcBrandlist(Context context,String brand_erpkey){
        addSubscription(CommonAclient.getApiService(context).getbrandlist(brand_erpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                // The payload is logged before the view sees it. A null payload would throw at
                // toString, and the view would then not be called.
                Logger.i(obj.toString());
                mvpView.getList(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getlistError();
            }
        });
    }
}
