/*
 * Loads appointment details, cancels a maintenance booking and fetches a city list for a move-car
 * screen, passing each outcome to a MoveCarView. The detail and city reads go through
 * NewCommonAclient, and the cancellation goes through NewCommonSclient. getMoveCarCityList is the
 * only request that takes no caller JSON.
 */
package com.velsabex.qichetong.presenter.community;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.community.MoveCarView;

public class MoveCarPresenter extends BasePresenter<MoveCarView> {
    public MoveCarPresenter(MoveCarView mvpView) {
        super(mvpView);
    }


    public void getAppointmentDetail(String json){
        addSubscription(NewCommonAclient.getApiService().getAppointmentDetail(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The reply is logged first, and the view still receives the raw string.
                        Logger.i(s);
                        mvpView.onGetAppointmentDetailSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetAppointmentDetailError();
                    }
                });
    }
    /**
     * 取消订单
     */
    public void deleteMaintenance(String json){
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


    /**
     * 获取平台开通城市列表
     */
    public void getMoveCarCityList() {
        // No request body is built here, so the city list does not depend on any appointment
        // having been loaded first.
        addSubscription(NewCommonAclient.getApiService().getMoveCarCityList(),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetMoveCarCityListSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This handler overrides onError(Throwable) but does not forward the
                        // exception to onGetMoveCarCityListError.
                        super.onError(e);
                        mvpView.onGetMoveCarCityListError();
                    }
                });
    }
}
