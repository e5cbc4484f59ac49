/*
 * Requests the used-car order list from the given url through the NewCommonAclient API service and
 * reports the outcome to the attached UsedCarOrderListView. The request is registered with
 * addSubscription from BasePresenter. The callbacks reach the view through the inherited mvpView
 * field, which the constructor sets.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.usedcar.UsedCarOrderListView;

public class UsedCarOrderListPresenter extends BasePresenter<UsedCarOrderListView> {
    public UsedCarOrderListPresenter(UsedCarOrderListView mvpView) {
        super(mvpView);
    }

    public void getUsedCarOrderList(Context context, String url) {
        addSubscription(NewCommonAclient.getApiService(context).getUsedCarOrderList(url), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The raw response passes through MyJsonUtils.getJsonData with argument 2, so the
                // view receives what getJsonData returns rather than the response string.
                mvpView.onGetUsedCarOrderListSuccess(MyJsonUtils.getJsonData(s, 2));
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first to keep the base callback's handling, and the view then
                // gets an error notice without the Throwable.
                super.onError(e);
                mvpView.onGetUsedCarOrderListError();
            }
        });
    }
}
