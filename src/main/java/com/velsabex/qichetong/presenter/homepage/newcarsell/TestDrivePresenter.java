/*
 * Serves a test-drive booking screen: one request fetches appointment time slots, and another
 * submits the test-drive appointment. The slot response is logged and then reduced with
 * MyJsonUtils.getJsonData argument 2. The submission response is reduced with argument 1 before it
 * reaches TestDriveView. The submission uses a service obtained from a Context, while the slot
 * request does not.
 */
package com.velsabex.qichetong.presenter.homepage.newcarsell;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.newcarsell.TestDriveView;

public class TestDrivePresenter extends BasePresenter<TestDriveView> {

    public TestDrivePresenter(TestDriveView mvpView) {
       super(mvpView);
    }

    public void getAppointmentTimesLot(String json){
        addSubscription(NewCommonAclient.getApiService().getAppointmentTimesLot(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                // The response is logged before parsing, so the log shows the full server text
                // rather than what the view receives.
                Logger.i(result.toString());

                mvpView.onGetAppointmentTimesLotSuccess(MyJsonUtils.getJsonData(result,2));
            }
            @Override
            protected void onError() {
                super.onError();
                mvpView.onGetAppointmentTimesLotError();
            }
        });
    }

    public void commitTestDriveAppointment(Context context,String json){
        addSubscription(NewCommonSclient.getApiService(context).commitTestDriveAppointment(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                // Unlike the slot request, this result goes through getJsonData with argument 1.
                mvpView.commitTestDriveAppointmentSuccess(MyJsonUtils.getJsonData(result,1));
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.commitTestDriveAppointmentError();
            }
        });
    }
}
