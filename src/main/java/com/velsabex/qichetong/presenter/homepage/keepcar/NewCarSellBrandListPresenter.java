/*
 * Presenter that loads the new-car series list for a brand through NewCommonAclient and hands it
 * to NewCarSellBrandListView.
 */
package com.velsabex.qichetong.presenter.homepage.keepcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.newcarsell.NewCarSellBrandListView;

public class NewCarSellBrandListPresenter extends BasePresenter<NewCarSellBrandListView> {

    public NewCarSellBrandListPresenter(NewCarSellBrandListView mvpView) {
        super(mvpView);
    }

    public void getNewCarSeriesList(Context context, String jsonParams) {
        // jsonParams is forwarded unchanged to getNewCarListByBrand. On success the response is
        // passed through MyJsonUtils.getJsonData with 1 as its second argument. On failure
        // super.onError(e) runs before the view is told.
        addSubscription(NewCommonAclient.getApiService(context).getNewCarListByBrand(jsonParams), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String response) {
                mvpView.onGetNewCarSeriesLisSuccess(MyJsonUtils.getJsonData(response, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetNewCarSeriesLisError(e);
            }
        });
    }
}
