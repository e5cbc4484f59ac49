/*
 * Drives an appointment detail screen, reporting each result to a MyAppointmentDetailsView. It
 * loads and cancels the appointment, sends give-key, check-up, finished-car, key, GuiHao,
 * open-door and delete-take-key requests, and reads video and H5 data. Each method passes the
 * caller's JSON to one API call and registers it with addSubscription and a SubscriberCallBack.
 * The detail, video and H5 reads use NewCommonAclient, and all nine other requests use
 * NewCommonSclient. The first seven methods override the no-argument onError and report failure
 * without a cause. takeKey overrides onError(Throwable) but drops the exception, and the last four
 * pass it to the view.
 */
package com.velsabex.qichetong.presenter.community;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.community.MyAppointmentDetailsView;

public class MyAppointmentDetailsPresenter extends BasePresenter<MyAppointmentDetailsView> {
    public MyAppointmentDetailsPresenter(MyAppointmentDetailsView mvpView) {
        super(mvpView);
    }

    public void getAppointmentDetail(String json){
        // Appointment detail is logged at info level and passed on as the raw string, leaving
        // parsing to the view.
        addSubscription(NewCommonAclient.getApiService().getAppointmentDetail(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        Logger.i(s);
                        mvpView.getAppointmentDetailSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.getAppointmentDetailError();
                    }
                });
    }
    /**
     * 取消订单
     */
    public void deleteMaintenance(String json){
        // Cancellation goes through NewCommonSclient while the detail above is read through
        // NewCommonAclient, so the two calls use separate API services.
        addSubscription(NewCommonSclient.getApiService().deleteMaintenance(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        Logger.i(s);
                        mvpView.deleteMaintenanceSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.deleteMaintenanceError();
                    }
                });
    }

    public void submitGiveKey(String json){
        // submitGiveKey, submitCheckUp and submitFinishedCar all follow one pattern. Each sends
        // the caller's JSON to the matching NewCommonSclient endpoint and logs and forwards the
        // reply, and each calls the view's error method with no argument on failure.
        addSubscription(NewCommonSclient.getApiService().submitGiveKey(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        Logger.i(s);
                        mvpView.submitGiveKeySuccess(s);
                    }

                    @Override
                    protected void onError() {
                        // Calling super.onError() first keeps whatever SubscriberCallBack does for
                        // errors before the view reacts. Removing the call would skip that step.
                        super.onError();
                        mvpView.submitGiveKeyError();
                    }
                });
    }

    /**
     * 工位接机验车/到店接车验车
     * @param json
     */
    public void submitCheckUp(String json){
        addSubscription(NewCommonSclient.getApiService().submitCheckUp(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        Logger.i(s);
                        mvpView.submitCheckUpSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.submitCheckUpError();
                    }
                });
    }

    public void submitFinishedCar(String json){
        addSubscription(NewCommonSclient.getApiService().submitFinishedCar(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        Logger.i(s);
                        mvpView.submitFinishedCarSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.submitFinishedCarError();
                    }
                });
    }

    public void getVideoToApp(String json){
        addSubscription(NewCommonAclient.getApiService().getVideoToApp(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Unlike most neighbouring calls, the video reply is not logged before it
                        // reaches the view.
                        mvpView.getVideoToAppSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.getVideoToAppError();
                    }
                });
    }

    public void takeCommunityKey(String json){
        addSubscription(NewCommonSclient.getApiService().takeCommunityKey(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // takeCommunityKey and takeKey use separate NewCommonSclient endpoints and
                        // report to distinct view methods, so the screen can tell which request
                        // answered.
                        mvpView.takeCommunityKeySuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.takeCommunityKeyError();
                    }
                });
    }
    public void takeKey(String json){
        addSubscription(NewCommonSclient.getApiService().takeKey(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.takeKeySuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.takeKeyError();
                    }
                });
    }





    public void getGuiHao(String json){
        addSubscription(NewCommonSclient.getApiService().getGuiHao(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // From this method on, the exception is passed to the view, so its error
                        // handlers can branch on the failure.
                        mvpView.onGetGuiHaoSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onGetGuiHaoError(e);
                    }
                });
    }
    public void submitOpenDoor(String json){
        addSubscription(NewCommonSclient.getApiService().submitOpenDoor(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onSubmitOpenDoorSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onSubmitOpenDoorError(e);
                    }
                });
    }

    public void submitDeleteTakeKey(String json){
        addSubscription(NewCommonSclient.getApiService().submitDeleteTakeKey(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The delete-take-key reply and any error go to their own view methods,
                        // separate from the takeKey and takeCommunityKey handlers.
                        mvpView.onSubmitDeleteTakeKeySuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onSubmitDeleteTakeKeyError(e);
                    }
                });
    }


    public void getAppointmentH5(String json){
        // This is the same request and view hand-off as MyYuYueListPresenter.getAppointmentH5.
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetAppointmentH5Success(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onGetAppointmentH5Error(e);
                    }
                });
    }

}
