/*
 * Loads the appointment list through NewCommonAclient, logs the raw reply and passes it to a
 * MyAppointmentListView.
 */
package com.velsabex.qichetong.presenter.community;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.community.MyAppointmentListView;

public class MyAppointmentListPresenter extends BasePresenter<MyAppointmentListView> {
    public MyAppointmentListPresenter(MyAppointmentListView mvpView) {
        super(mvpView);
    }


    public void getMyAppointmentList(String json){
        addSubscription(NewCommonAclient.getApiService().getMyAppointmentList(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        Logger.i(s);
                        // The request and hand-off match
                        // MyYuYueListPresenter.getMyAppointmentList, but here they are bound to a
                        // different view type.
                        mvpView.onGetAppointmentListSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        // Because the no-argument onError is overridden, onGetAppointmentListError
                        // gets no cause.
                        super.onError();
                        mvpView.onGetAppointmentListError();
                    }
                });
    }
}
