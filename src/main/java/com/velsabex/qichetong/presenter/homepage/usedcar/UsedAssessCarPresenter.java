/*
 * Feeds the used-car valuation form. It loads provinces and the cities of a province, car brands
 * with their series and models, and submits the valuation request. Each method registers one API
 * call with addSubscription and passes the raw response string to a matching UsedAssessCarView
 * success callback. The five lookup calls report errors through the no-argument hook, while
 * getCarAssess passes the throwable on. This presenter keeps no state, so the view must pass along
 * the ids chosen in each earlier selection.
 */
package com.velsabex.qichetong.presenter.homepage.usedcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.usedcar.UsedAssessCarView;

public class UsedAssessCarPresenter extends BasePresenter<UsedAssessCarView> {
    public UsedAssessCarPresenter(UsedAssessCarView mvpView) {
        super(mvpView);
    }

    /**
     * Takes no parameters beyond the context, and the raw province list string goes straight to
     * onGetProvinceSuccess.
     */
    public void getProvinceList(Context context){
        addSubscription(NewCommonAclient.getApiService(context).getProvince(),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetProvinceSuccess(s);
                    }

                    // Overriding the no-argument onError means onGetProvinceError gets no cause,
                    // and the lookups below handle errors the same way.
                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetProvinceError();
                    }
                });
    }

    /**
     * No ordering is enforced here: provinceId is whatever the caller passes, and a stale or empty
     * id is sent to getCity as it stands.
     */
    public void getCityList(Context context,String provinceId){
        addSubscription(NewCommonAclient.getApiService(context).getCity(provinceId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetCitySuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetCityError();
                    }
                });
    }

    /**
     * The brand list needs no arguments. Its ids are what getSeriesList takes next.
     */
    public void getBrandList(Context context){
        addSubscription(NewCommonAclient.getApiService(context).getBrand(),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetBrandListSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetBrandListError();
                    }
                });
    }

    /**
     * The brandId is sent unchanged to getSeries, and the raw series string goes to
     * onGetSeriesListSuccess.
     */
    public void getSeriesList(Context context,String brandId){
        addSubscription(NewCommonAclient.getApiService(context).getSeries(brandId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetSeriesListSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetSeriesListError();
                    }
                });
    }

    /**
     * The model list comes from the getTrim endpoint, keyed by the caller's seriesId.
     */
    public void getModelList(Context context,String seriesId){
        addSubscription(NewCommonAclient.getApiService(context).getTrim(seriesId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetModelListSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetModelListError();
                    }
                });
    }

    /**
     * assessBody is sent as one prebuilt string, so the caller must build all the form fields into
     * it.
     */
    public void getCarAssess(Context context,String assessBody){
        addSubscription(NewCommonAclient.getApiService(context).getCarAssess(assessBody),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetCarAssessSuccess(s);
                    }

                    // Unlike the lookups above, this overrides onError(Throwable), so
                    // onGetCarAssessError gets the failure cause.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onGetCarAssessError(t);
                    }
                });
    }
}
