/*
 * Loads the appointment mall with a parameterless request through NewCommonAclient's API service,
 * then hands the view the response after MyJsonUtils.getData(s,1,false) unwraps it.
 */
package com.velsabex.qichetong.presenter.community;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.community.AppointmentMallView;

public class AppointmentMallPresenter extends BasePresenter<AppointmentMallView> {
    public AppointmentMallPresenter(AppointmentMallView mvpView) {
        super(mvpView);
    }

    public void getAppointmentMall(){
        addSubscription(NewCommonAclient.getApiService().getAppointmentMall(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onAppointmentMallSuccess(MyJsonUtils.getData(s,1,false));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The base handling runs first, and then the view gets the Throwable.
                mvpView.onAppointmentMallError(e);
            }
        });
    }
}
