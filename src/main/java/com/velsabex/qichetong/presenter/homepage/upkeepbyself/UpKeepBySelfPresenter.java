/*
 * Backs the self-service maintenance screen. It loads the user's default car, fetches package
 * lists for a brand, checks a chosen package, and submits the package order. Each method registers
 * one API call with addSubscription and reports to the matching UpKeepBySelfView success or error
 * callback, passing the throwable on failure. The calls share no state, so the view supplies the
 * brand id and request bodies in whatever order its flow needs.
 */
package com.velsabex.qichetong.presenter.homepage.upkeepbyself;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.upkeepbyself.UpKeepBySelfView;

public class UpKeepBySelfPresenter extends BasePresenter<UpKeepBySelfView> {
    public UpKeepBySelfPresenter(UpKeepBySelfView mvpView) {
        super(mvpView);
    }

    /**
     * The raw response string reaches onDefaultCarSuccess unparsed, while the other three methods
     * here hand the view extracted JSON data.
     */
    public void getDefaultCarInfo(Context context,String userId){
        addSubscription(NewCommonAclient.getApiService(context).getDefaultCar(userId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onDefaultCarSuccess(s);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onDefaultCarError(t);
                    }
                });
    }

    /**
     * This is the only call in this group that extracts with getJsonData(s, 2). The rest use 1, so
     * the view's onBaleListSuccess receives whatever that other argument yields.
     */
    public void getBaleList(Context context,String brandId){
        addSubscription(NewCommonAclient.getApiService(context).getTGoodsBaleList(brandId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onBaleListSuccess(
                                MyJsonUtils.getJsonData(s,2));
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onBaleListError(t);
                    }
                });
    }

    /**
     * The body string goes to tGoodsBaleInsure as built by the caller, and only getJsonData(s, 1)
     * of the reply reaches the view.
     */
    public void baleInsure(Context context,String body){
        addSubscription(NewCommonAclient.getApiService(context).tGoodsBaleInsure(body),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onBaleInsureSuccess(
                                MyJsonUtils.getJsonData(s,1));
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onBaleInsureError(t);
                    }
                });
    }

    /**
     * The order is sent through NewCommonSclient, while the list and insure calls before it go
     * through NewCommonAclient.
     */
    public void sendBaleOrder(Context context,String body){
        addSubscription(NewCommonSclient.getApiService(context).sendBaleOrder(body),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onSendBaleOrderSuccess(
                                MyJsonUtils.getJsonData(s,1));
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onSendBaleOrderError(t);
                    }
                });
    }

}
