/*
 * Backs the used-car buying list. It loads filter option strings, the car list for a filter body,
 * and the make list. Every method registers one API call with addSubscription and sends the raw
 * response string to a matching UsedBuyCarView success callback, or the throwable to its error
 * callback after the base handler. The three option methods call the same endpoint and differ only
 * in which view callbacks they use.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.UsedBuyCarView;

public class UsedBuyCarPresenter extends BasePresenter<UsedBuyCarView> {
    public UsedBuyCarPresenter(UsedBuyCarView mvpView) {
        super(mvpView);
    }

    /**
     * The typeId picks which option strings come back. The result goes to onGetStringSuccess,
     * while the two methods below route the same request to other callbacks.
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
     * Sends the same getUsedCarString request as getStringList but reports to the PaiXu callbacks.
     * That lets the view tell this reply apart when several option requests are pending at once.
     */
    public void getStringPaiXuList(Context context,String typeId){
        addSubscription(NewCommonAclient.getApiService(context).getUsedCarString(typeId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetStringPaiXuSuccess(s);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onGetStringPaiXuError(t);
                    }
                });
    }

    /**
     * Again the same endpoint, routed to the price callbacks. Which reply lands where depends only
     * on the method called, not on typeId.
     */
    public void getStringPriceList(Context context,String typeId){
        addSubscription(NewCommonAclient.getApiService(context).getUsedCarString(typeId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetStringPriceSuccess(s);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onGetStringPriceError(t);
                    }
                });
    }

    /**
     * The caller builds the filter body string, and the list response reaches
     * onGetUsedCarListSuccess unparsed.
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
     * The make list takes no arguments besides the context.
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
