/*
 * Backs the used-car home screen. It loads a banner list, filter option strings, the used-car list
 * and the make list. Each method registers one API call with addSubscription and passes the raw
 * response string to a matching UsedCarBSView success callback, or the throwable to its error
 * callback after the base handler. Apart from the banner request, the calls and callback names
 * match UsedBuyCarPresenter.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.UsedCarBSView;

public class UsedCarBSPresenter extends BasePresenter<UsedCarBSView> {
    public UsedCarBSPresenter(UsedCarBSView mvpView) {
        super(mvpView);
    }

    /**
     * The banner request always sends the fixed argument "12", and the caller cannot change it.
     */
    public void getBannerList(Context context){
        addSubscription(NewCommonAclient.getApiService(context).getBannerList("12"),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetBannerSuccess(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onGetBannerError(t);
                    }
                });
    }

    /**
     * typeId goes unchanged to getUsedCarString. Because every option type lands in the same
     * onGetStringSuccess, overlapping requests for different types cannot be told apart by
     * callback.
     */
    public void getStringList(Context context,String typeId){
        addSubscription(NewCommonAclient.getApiService(context).getUsedCarString(typeId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetStringSuccess(s);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onGetStringError(t);
                    }
                });
    }

    /**
     * The body is passed as built by the caller, and the raw list string goes to
     * onGetUsedCarListSuccess.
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
    /**
     * Needs only the context, and reports the raw make list or the throwable to the view.
     */
    public void getCarMakeList(Context context){
        addSubscription(NewCommonAclient.getApiService(context).getCarMakeList(),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetCarMakeListSuccess(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onGetCarMakeListError(t);
                    }
                });
    }
}
