/*
 * Backs a sell-car form: it loads the brand, series and trim lists the user picks from, and it
 * submits the sale order. Every method uses the context-taking NewCommonAclient service and passes
 * the raw response string to the SellCarView. On failure, each calls a no-argument error callback
 * after the base onError. The presenter holds no state of its own, so the params for the series,
 * trim and order calls come from the caller.
 */
package com.velsabex.qichetong.presenter.homepage.carvaluation;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.carvaluation.SellCarView;

public class SellCarPresenter extends BasePresenter<SellCarView> {
    public SellCarPresenter(SellCarView mvpView) {
        super(mvpView);
    }
    public void getBrandList(Context context){
        addSubscription(NewCommonAclient.getApiService(context).getBrand(),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        mvpView.onGetBrandListSuccess(model);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetBrandListError();
                    }
                });
    }
    /**
     * The params string selects which series are returned and is passed through untouched.
     */
    public void getSeriesList(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).getSeries(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        mvpView.onGetSeriesListSuccess(model);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetSeriesListError();
                    }
                });
    }
    /**
     * Trim data is fetched through getTrim and delivered to onGetModelListSuccess.
     */
    public void getModelList(Context context,String params){
        addSubscription(NewCommonAclient.getApiService(context).getTrim(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        mvpView.onGetModelListSuccess(model);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetModelListError();
                    }
                });
    }

    /**
     * Submits the order params string as given. The view gets the raw reply, so any reading of the
     * outcome happens there.
     */
    public void saveSaleCarOrderInfo(Context context,String params){
        addSubscription(
                NewCommonAclient.getApiService(context).saveSaleCarOrderInfo(params),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        mvpView.onSaveSaleCarOrderInfoSuccess(model);
                    }

                    @Override
                    protected void onError() {
                        // Calling super.onError() first keeps the shared error handling. The view
                        // is told only that saving failed, with no cause.
                        super.onError();
                        mvpView.onSaveSaleCarOrderInfoError();
                    }
                });
    }
}
