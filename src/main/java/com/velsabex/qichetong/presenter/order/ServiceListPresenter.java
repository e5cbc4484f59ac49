/*
 * Loads a service order list and an H5 appointment reply for a ServiceListView, each as one
 * subscription through NewCommonAclient. Both replies reach the view as raw strings. Both failures
 * go to the base callback's onError before the view's error method.
 */
package com.velsabex.qichetong.presenter.order;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.order.ServiceListView;

public class ServiceListPresenter extends BasePresenter<ServiceListView> {
    public ServiceListPresenter(ServiceListView view) {
        super(view);
    }

    public void getServiceOrderList(String param){
        addSubscription(NewCommonAclient.getApiService().getServiceOrderList(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                // The list reaches the view unparsed, unlike the goods list in OrderListPresenter.
                mvpView.onGetServiceOrderListSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetServiceOrderListError(e);
            }
        });
    }

    /**
     * This is the same request and callback pattern as OrderListPresenter.getAppointmentH5, here
     * bound to ServiceListView.
     */
    public void getAppointmentH5(String param){
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetAppointmentH5Success(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAppointmentH5Error(e);
            }
        });
    }
}
