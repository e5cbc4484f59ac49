/*
 * Sends five network requests for an appointment recommendation screen and passes each result to
 * an AppointmentRecommendView. Every public method takes a JSON string built by the caller and
 * gets a request from an API service. It registers that request through the inherited
 * addSubscription together with a SubscriberCallBack, which calls one view success method with the
 * raw response string or one view error method. Four requests go through NewCommonAclient, and
 * only order creation goes through NewCommonSclient. The presenter declares no fields, so nothing
 * links one call to another, and results come back through the callbacks instead of return values.
 */
package com.velsabex.qichetong.presenter.community;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.community.AppointmentRecommendView;

public class AppointmentRecommendPresenter extends BasePresenter<AppointmentRecommendView> {

    /**
     * The view goes to BasePresenter. Every callback below reaches it through the inherited
     * mvpView, so it must implement all ten success and error methods these requests call.
     */
    public AppointmentRecommendPresenter(AppointmentRecommendView mvpView) {
        super(mvpView);
    }

    public void getAppointmentServiceList(String json) {
        // The caller's JSON goes to the API method unchanged, and nothing in this presenter checks
        // whether it is empty or well formed.
        addSubscription(NewCommonAclient.getApiService().getAppointmentServiceList(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.getAppointmentServiceListSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError(e) runs before the view is notified, so the base
                        // callback's own error handling is kept. The view method takes no
                        // argument, so it learns only that the call failed, not why.
                        super.onError(e);
                        mvpView.getAppointmentServiceListError();
                    }
                });
    }

    public void getAppointmentServiceRecommendGoodsList(String json) {
        addSubscription(NewCommonAclient.getApiService().getAppointmentServiceRecommendGoodsList(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetAppointmentServiceRecommendGoodsListSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onGetAppointmentServiceRecommendGoodsListError();
                    }
                });
    }

    public void getAppointmentCategoryInfo(String json) {
        addSubscription(NewCommonAclient.getApiService().getAppointmentCategoryInfo(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetAppointmentCategoryInfoSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onGetAppointmentCategoryInfoError();
                    }
                });

    }

    public void createGoodsOrder(String json) {
        // Unlike the other four requests, order creation uses NewCommonSclient and its
        // createGoodsOrderCommunity endpoint.
        addSubscription(NewCommonSclient.getApiService().createGoodsOrderCommunity(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onCreateGoodsOrderSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Here the Throwable is forwarded, so the view can inspect the cause. The
                        // three list and info requests above only signal that an error happened.
                        mvpView.onCreateGoodsOrderError(e);
                    }
                });

    }

    public void getPolicyRuleDetails(String json) {
        addSubscription(NewCommonAclient.getApiService().getPolicyRuleDetails(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetPolicyRuleDetailsSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Policy rule details also forward the exception, which matches order
                        // creation rather than the list requests.
                        mvpView.onGetPolicyRuleDetailsError(e);
                    }
                });

    }
}
