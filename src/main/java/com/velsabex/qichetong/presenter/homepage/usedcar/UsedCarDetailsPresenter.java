/*
 * Backs a used-car detail page. It loads one car's details by id and a used-car list for a
 * caller-built body. Each call is registered with addSubscription and reports the raw response
 * string or the throwable to the matching UsedCarDetailsView callback.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.UsedCarDetailsView;

public class UsedCarDetailsPresenter extends BasePresenter<UsedCarDetailsView> {
    public UsedCarDetailsPresenter(UsedCarDetailsView mvpView) {
        super(mvpView);
    }

    /**
     * The id is sent unchanged to getUsedCarDetail, and the raw detail string goes to
     * onGetCarDetailsSuccess without extraction.
     */
    public void getCarDetail(Context context,String id){
        addSubscription(NewCommonAclient.getApiService(context).getUsedCarDetail(id),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetCarDetailsSuccess(s);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onGetCarDetailsError(t);
                    }
                });
    }

    /**
     * Uses the same list request and callback names as the two used-car list presenters, so the
     * body string must follow the same format the caller builds there.
     */
    public void getUsedCarList(Context context,String body){
        addSubscription(NewCommonAclient.getApiService(context).getUsedCarList(body),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetUsedCarListSuccess(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onGetUsedCarListError(t);
                    }
                });
    }
}
