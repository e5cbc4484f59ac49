/*
 * Presenter behind the care-free goods detail screen, issuing eight independent requests, each
 * started by one public method with a caller-built param string. Every call goes through
 * addSubscription with a callback that reports success to a dedicated view method, and on failure
 * runs the base onError before notifying the view. Seven calls use NewCommonAclient's service,
 * while editCarInfo goes through NewCommonSclient. Some methods pass a Context to getApiService
 * and others use its no-argument form. The class declares no fields of its own, so results are not
 * kept here between calls.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.CareFreeGoodsDetailView;

public class CareFreeGoodsDetailPresenter extends BasePresenter<CareFreeGoodsDetailView> {
    public CareFreeGoodsDetailPresenter(CareFreeGoodsDetailView mvpView) {
        super(mvpView);
    }

    /**
     * Runs the response through MyJsonUtils.getJsonData with 1 before it reaches the view, unlike
     * most methods in this class, which pass the raw string on.
     */
    public void getGoodsDetail(String param){
        addSubscription(NewCommonAclient.getApiService().getMallGoodsDetail(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetGoodsDetailSuccess(MyJsonUtils.getJsonData(results,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetGoodsDetailError(e);
            }
        });
    }

    /**
     * The view's error callback takes no argument, so the Throwable goes no further than the base
     * onError and the view only learns that the trial failed.
     */
    public void servicePriceTrail(String param){
        addSubscription(NewCommonAclient.getApiService().servicePriceTrail(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onServicePriceTrailSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onServicePriceTrailError();
            }
        });
    }

    /**
     * Uses the context-bound service, and GoodsDetailPresenter has an identical checkIsDistributor
     * that reports to its own view.
     */
    public void checkIsDistributor(Context context,String param){
        addSubscription(NewCommonAclient.getApiService(context).checkIsDistributor(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onCheckIsDistributorSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCheckIsDistributorError(e);
            }
        });
    }

    /**
     * The policy rule details reply is forwarded as the raw string, with no parsing here.
     */
    public void getPolicyRuleDetails(String param){
        addSubscription(NewCommonAclient.getApiService().getPolicyRuleDetails(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetPolicyRuleDetailsSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetPolicyRuleDetailsError(e);
            }
        });
    }

    /**
     * Saves the car through NewCommonSclient's saveMemberCar, the only call in this class on that
     * client, and parses the reply with getJsonData and 1 before onEditCarSuccess.
     */
    public void editCarInfo(Context context,String param){
        addSubscription(NewCommonSclient.getApiService(context).saveMemberCar(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onEditCarSuccess(MyJsonUtils.getJsonData(results,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onEditCarError(e);
            }
        });
    }

    /**
     * The service cycle reply goes to the view unparsed, and failures keep their Throwable.
     */
    public void getServiceCycle(String param){
        addSubscription(NewCommonAclient.getApiService().getServiceCycle(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetServiceCycleSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetServiceCycleError(e);
            }
        });
    }

    /**
     * getTigerH5 and getAppointmentH5 both pass the raw reply through, each with its own pair of
     * view callbacks.
     */
    public void getTigerH5(String param){
        addSubscription(NewCommonAclient.getApiService().getTigerH5(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetTigerH5Success(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetTigerH5Error(e);
            }
        });
    }

    public void getAppointmentH5(String param){
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetAppointmentH5Success(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAppointmentH5Error(e);
            }
        });
    }
}
