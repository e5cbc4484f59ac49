/*
 * Reads service station and appointment detail data and cancels a maintenance booking, reporting
 * each outcome to a BusinessServiceCarView. Each method wraps one API call in addSubscription with
 * a SubscriberCallBack; the two reads use NewCommonAclient and the cancellation uses
 * NewCommonSclient. The station request overrides onError(Throwable) and passes the exception on.
 * The detail and cancellation requests override the no-argument onError, so the view gets no
 * cause.
 */
package com.velsabex.qichetong.presenter.community;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.community.BusinessServiceCarView;

public class BusinessServiceCarPresenter extends BasePresenter<BusinessServiceCarView> {
    public BusinessServiceCarPresenter(BusinessServiceCarView mvpView) {
        super(mvpView);
    }

    public void getServiceStation(String json){
        addSubscription(NewCommonAclient.getApiService().getServiceStation(json),
                new SubscriberCallBack<String>() {

                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetServiceStationSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onGetServiceStationError(e);
                    }
                });
    }


    public void getAppointmentDetail(String json){
        addSubscription(NewCommonAclient.getApiService().getAppointmentDetail(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Logger.i writes the raw response at info level, then the same unparsed
                        // string goes to the view.
                        Logger.i(s);
                        mvpView.onGetAppointmentDetailSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        // This overrides the no-argument onError hook, not onError(Throwable).
                        // SubscriberCallBack decides when each hook is invoked.
                        super.onError();
                        mvpView.onGetAppointmentDetailError();
                    }
                });
    }
    /**
     * 取消订单
     */
    public void deleteMaintenance(String json){
        // The cancellation reply is handed back as a raw string, so the view has to read the
        // server's answer from it.
        addSubscription(NewCommonSclient.getApiService().deleteMaintenance(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        Logger.i(s);
                        mvpView.onDeleteMaintenanceSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onDeleteMaintenanceError();
                    }
                });
    }
}
