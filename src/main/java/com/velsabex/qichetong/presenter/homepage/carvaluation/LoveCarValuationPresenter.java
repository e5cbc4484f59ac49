/*
 * Drives a car valuation screen: it loads the brand, series and trim lists, the provinces and a
 * province's cities, then requests the valuation itself. Each method issues one API call through
 * the inherited addSubscription and reports to the LoveCarValuationView through a matching success
 * callback or a no-argument error callback. The lookups use NewCommonAclient while the valuation
 * uses NewCommonSclient. Every call except the valuation hands the raw response string to the
 * view. The presenter keeps no state, so any ids a later call needs, such as provinceId for
 * getCity, must come from the caller.
 */
package com.velsabex.qichetong.presenter.homepage.carvaluation;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.carvaluation.LoveCarValuationView;

public class LoveCarValuationPresenter extends BasePresenter<LoveCarValuationView> {
    public LoveCarValuationPresenter(LoveCarValuationView mvpView) {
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
                        // These callbacks override the no-argument onError, so the Throwable is
                        // not passed on and the view only learns that the call failed.
                        super.onError();
                        mvpView.onGetBrandListError();
                    }
                });
    }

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
     * The model list comes from the service's getTrim endpoint, and its result goes to
     * onGetModelListSuccess.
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

    public void getProvince(Context context){
        addSubscription(NewCommonAclient.getApiService(context).getProvince(),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        // Unlike the list methods, the province result goes to the view's
                        // getProvince rather than to an on...Success callback.
                        mvpView.getProvince(model);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.getProvinceError();
                    }
                });
    }

    /**
     * The provinceId string is forwarded unchanged to getCity.
     */
    public void getCity(Context context,String provinceId){
        addSubscription(NewCommonAclient.getApiService(context).getCity(provinceId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        mvpView.getCity(model);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.getCityError();
                    }
                });
    }

    /**
     * Every argument is a String and is forwarded in the same order to lovecarValuation. The
     * presenter neither checks nor converts them, so any checking of empty or missing values is
     * left to the caller and the service.
     */
    public void getValuation(Context context,String accountId,
                             String specId, String cityId,
                             String provinceId, String mile,
                             String quotationId, String sumisCommercial,
                             String autoTax, String cheSun,
                             String csd, String fdj,
                             String ghf, String sjBjf,
                             String isFromWeb){
        // The valuation is the only request here made through NewCommonSclient rather than
        // NewCommonAclient.
        addSubscription(NewCommonSclient.getApiService(context).lovecarValuation(
                accountId,specId,cityId,provinceId,mile,
                quotationId,sumisCommercial,autoTax,
                cheSun,csd,fdj,ghf,sjBjf,isFromWeb
        ),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        // The view receives MyJsonUtils.getJsonData(model, 1) rather than the raw
                        // string that the other callbacks pass.
                        mvpView.valuation(MyJsonUtils.getJsonData(model,1));
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.getValuationError();
                    }
                });
    }
}
