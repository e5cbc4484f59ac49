/*
 * Fetches shop information for a ShopChooseView through NewCommonAclient. On success the view gets
 * MyJsonUtils.getJsonData(result, 1); on failure it gets the Throwable, after the base callback's
 * onError has run.
 */
package com.velsabex.qichetong.presenter.publicmodule;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.publicmodule.ShopChooseView;

public class ShopChoosePresenter extends BasePresenter<ShopChooseView> {
    public ShopChoosePresenter(ShopChooseView view) {
        super(view);
    }

    public void getShopInfo(String param){
        addSubscription(NewCommonAclient.getApiService().getShopInfo(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {

                // Parsing happens here in the callback, so the view receives the extracted data
                // rather than the raw string.
                mvpView.onShopInfoSuccess(MyJsonUtils.getJsonData(result,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onShopInfoError(e);
            }
        });
    }

}
