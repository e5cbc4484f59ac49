/*
 * Loads the appointment list for a MineAppointmentView. getAppointmentList sends the request
 * string through the Context-based API service and registers it with addSubscription. On success
 * the reply is reduced with MyJsonUtils.getJsonData(data, 1) before the view gets it. On failure
 * the base error handling runs first and the view then receives the Throwable.
 */
package com.velsabex.qichetong.presenter.mine.mineappointment;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.mineappointment.MineAppointmentView;

public class MineAppointmentPresenter extends BasePresenter<MineAppointmentView> {

    public MineAppointmentPresenter(MineAppointmentView mvpView) {
        super(mvpView);
    }

    public void getAppointmentList(Context context,String data){
        addSubscription(NewCommonAclient.getApiService(context).getAppointmentList(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetAppointmentListSuccess(MyJsonUtils.getJsonData(data,1));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAppointmentListError(e);
            }
        });
    }
}
