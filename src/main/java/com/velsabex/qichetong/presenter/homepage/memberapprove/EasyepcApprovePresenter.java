/*
 * Loads the option lists for a step-by-step car choice: provinces, then brands, series, engine
 * descriptions, year patterns and models. Each step after brands is requested with the value
 * chosen at the step before. The presenter stores no selection, so the view must pass the right
 * value into each call. Every success runs the reply through MyJsonUtils.getJsonData with the
 * argument 2 and hands the resulting Object to the view, which must know its real type. Only
 * getProvinceInfo passes the Throwable on; the other errors reach the view without details.
 */
package com.velsabex.qichetong.presenter.homepage.memberapprove;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.memberapprove.EasyepcApproveView;

public class EasyepcApprovePresenter extends BasePresenter<EasyepcApproveView> {
    public EasyepcApprovePresenter(EasyepcApproveView mvpView) {
        super(mvpView);
    }


    /**
     * This is the only call here that takes a Context, which is passed to getApiService.
     */
    public void getProvinceInfo(Context context) {
        addSubscription(NewCommonAclient.getApiService(context).getProvinceList(), new SubscriberCallBack<String>(){


            @Override
            protected void onSuccess(String baseBean) {
                // The result is typed Object, so a change in what getJsonData returns breaks the
                // view's cast rather than this code.
                Object provinceData=MyJsonUtils.getJsonData(baseBean, 2);
                mvpView.onGetProvinceSuccess(provinceData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetProvinceError(e);
            }
        });
    }

    /**
     * This is the first step of the chain and takes no argument. Its names feed
     * getSeriesListForEasyEpc.
     */
    public void getBrandListForEasyEpc() {
        addSubscription(NewCommonAclient.getApiService().getBrandListForEasyepc(), new SubscriberCallBack<String>() {



            @Override
            protected void onSuccess(String baseBean) {
                Object brandDataList=MyJsonUtils.getJsonData(baseBean,2);
                mvpView.onGetBrandListForEasyEpcSuccess(brandDataList);
            }

            // The Throwable stops here, so the view cannot tell a network failure from a server
            // error.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetBrandListForEasyEpcError();
            }
        });
    }

    /**
     * brandName should be one of the names from the brand list. It is sent unchanged, and the
     * series it returns feed getEngineDescListForEasyEpc.
     */
    public void getSeriesListForEasyEpc(String brandName) {
        addSubscription(NewCommonAclient.getApiService().getSeriesListForEasyepc(
                brandName
        ), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String baseBean) {

                Object seriesDataList=MyJsonUtils.getJsonData(baseBean,2);
                mvpView.onGetSeriesListForEasyEpcSuccess(seriesDataList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetSeriesListForEasyEpcError();
            }
        });
    }

    /**
     * seriesName is sent as given. Its engine descriptions feed getYearPatternListForEasyEpc.
     */
    public void getEngineDescListForEasyEpc(String seriesName) {
        addSubscription(NewCommonAclient.getApiService().getEngineDescListForEasyepc(
                seriesName
        ), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String baseBean){

                Object engineDataList=MyJsonUtils.getJsonData(baseBean,2);
                mvpView.onGetEngineDescListForEasyEpcSuccess(engineDataList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetEngineDescListForEasyEpcError();
            }
        });
    }
    /**
     * engineName is sent unchanged. The year patterns it returns are what getModelListForEasyEpc
     * expects.
     */
    public void getYearPatternListForEasyEpc(String engineName) {
        addSubscription(NewCommonAclient.getApiService().getYearPatternListForEasyepc(
                engineName
        ), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String baseBean) {

                Object yearPatternDataList=MyJsonUtils.getJsonData(baseBean,2);

                mvpView.onGetYearPatternListForEasyEpcSuccess(yearPatternDataList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetYearPatternListForEasyEpcError();
            }
        });
    }
    /**
     * This is the last step of the chain. yearPattern is sent as is, and the model data goes to
     * the view.
     */
    public void getModelListForEasyEpc(String yearPattern) {
        addSubscription(NewCommonAclient.getApiService().getModelListForEasyepc(
                yearPattern
        ), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String baseBean) {
                Object modelData=MyJsonUtils.getJsonData(baseBean,2);

                mvpView.onGetModelListForEasyEpcSuccess(modelData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetModelListForEasyEpcError();
            }
        });
    }
}
