/*
 * Feeds a MyYuYueListListView with an appointment list, a history list, an after-sale list, order
 * statuses and H5 data, all fetched through NewCommonAclient. Each method registers one request
 * with addSubscription and a SubscriberCallBack. Most methods give the view the raw response, but
 * the history list first passes through MyJsonUtils.getJsonData. The appointment, after-sale and
 * status requests log the response and override the no-argument onError, so the view gets no
 * cause. The history and H5 requests override onError(Throwable) and pass the exception along.
 */
package com.velsabex.qichetong.presenter.community;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.community.MyYuYueListListView;

public class MyYuYueListPresenter extends BasePresenter<MyYuYueListListView> {
    public MyYuYueListPresenter(MyYuYueListListView mvpView) {
        super(mvpView);
    }


    public void getMyAppointmentList(String json){
        addSubscription(NewCommonAclient.getApiService().getMyAppointmentList(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        Logger.i(s);
                        // The logged string is also what the view receives; nothing is parsed
                        // here.
                        mvpView.onGetAppointmentListSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetAppointmentListError();
                    }
                });
    }


    public void getHistoryList(String json){
        // History is read from getFastHelpHistoryList, and the view receives the result of
        // MyJsonUtils.getJsonData(s, 1) rather than the raw string.
        addSubscription(NewCommonAclient.getApiService().getFastHelpHistoryList(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onHistoryListSuccess(MyJsonUtils.getJsonData(s,1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This is the only list request in this presenter whose error handler
                        // passes the exception to the view.
                        mvpView.onHistoryListError(e);
                    }
                });
    }

    public void getAfterSaleList(String json){
        addSubscription(NewCommonAclient.getApiService().getAppointmentAfterSaleList(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        Logger.i(s);
                        // The after-sale list follows the same log-then-forward pattern as the
                        // appointment list, with the no-argument error hook.
                        mvpView.onGetAfterSaleListSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetAfterSaleListError();
                    }
                });
    }


    public void getAppointmentOrderStatus(){
        // The status request takes no body, so it can be sent before the caller has built any list
        // query.
        addSubscription(NewCommonAclient.getApiService().getAppointmentOrderStatus(),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        Logger.i(s);
                        mvpView.onGetAppointmentOrderStatusSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onGetAppointmentOrderStatusError();
                    }
                });
    }


    public void getAppointmentH5(String json){
        addSubscription(NewCommonAclient.getApiService().getAppointmentH5(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // This is the same request and view hand-off as
                        // MyAppointmentDetailsPresenter.getAppointmentH5.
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
