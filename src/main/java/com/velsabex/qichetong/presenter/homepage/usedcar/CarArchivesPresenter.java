/*
 * Loads one used car's record by id and gives the raw response string to CarArchivesView, or gives
 * it the throwable after the base error handling.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.CarArchivesView;

public class CarArchivesPresenter extends BasePresenter<CarArchivesView> {
    public CarArchivesPresenter(CarArchivesView mvpView) {
        super(mvpView);
    }

    /**
     * Uses the same getUsedCarDetail request and callback names as
     * UsedCarDetailsPresenter.getCarDetail, differing only in the view type it reports to.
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
}
