/*
 * Runs one view's maintenance-appointment requests through NewCommonAclient's API service:
 * station, service and interval lookups, submission, time lookup and date check. Each method
 * passes its params string unchanged, registers one request, and hands the raw response string to
 * a paired view hook. The first three error hooks take no argument, while the last three receive
 * the Throwable, so only those three can show failure detail.
 */
package com.velsabex.qichetong.presenter.community;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.community.AppointmentMaintenanceView;

public class AppointmentMaintenancePresenter extends BasePresenter<AppointmentMaintenanceView> {
    public AppointmentMaintenancePresenter(AppointmentMaintenanceView mvpView) {
        super(mvpView);
    }

    /**
     * The station, service and interval lookups share one shape: a raw string on success and an
     * argument-free hook on failure.
     */
    public void getServiceStation(String params){
        addSubscription(NewCommonAclient.getApiService().getServiceStation(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getServiceStationSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The Throwable goes no further than the base handler here.
                mvpView.getServiceStationError();
            }
        });
    }

    public void getAppointmentService(String params){
        addSubscription(NewCommonAclient.getApiService().getAppointmentService(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getAppointmentServiceSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.getAppointmentServiceError();
            }
        });
    }

    public void getAppointmentInterval(String params){
        addSubscription(NewCommonAclient.getApiService().getAppointmentInterval(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getAppointmentIntervalSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.getAppointmentIntervalError();
            }
        });
    }

    /**
     * Submission forwards the Throwable so the view can react to the specific failure.
     */
    public void submitAppointment(String params){
        addSubscription(NewCommonAclient.getApiService().submitAppointment(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onSubmitAppointmentSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSubmitAppointmentError(e);
            }
        });
    }

    /**
     * Runs independently of getAppointmentInterval and checkAppointmentDate; the presenter neither
     * chains nor caches their results.
     */
    public void getAppointmentTime(String params){
        addSubscription(NewCommonAclient.getApiService().getAppointmentTime(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetAppointmentTimeSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAppointmentTimeError(e);
            }
        });
    }

    public void checkAppointmentDate(String params){
        addSubscription(NewCommonAclient.getApiService().checkAppointmentDate(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The raw check result goes to the view as it is, so any pass or fail decision is
                // made in the view.
                mvpView.onCheckAppointmentDateSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCheckAppointmentDateError(e);
            }
        });
    }
}
