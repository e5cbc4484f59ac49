/*
 * Drives the lease signing steps for the LeaseSignView. It reads signer data through the Aclient
 * API service, and it sends the SMS code, submits the verification and checks the plan date
 * through the Sclient API service. Each request has its own success and error callback carrying
 * the raw response string or the Throwable. The presenter keeps no state, so it does not stop
 * submitLeaseSmsVerify from running before sendLeaseSms succeeds. The view must keep that order
 * and any others the server requires.
 */
package com.velsabex.qichetong.presenter.mine.lease;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.lease.LeaseSignView;

public class LeaseSignPresenter extends BasePresenter<LeaseSignView> {

    public LeaseSignPresenter(LeaseSignView mvpView) {
        super(mvpView);
    }

    /**
     * Looks up the signing person by presonId, which is sent unchanged; this is the only read here
     * that uses NewCommonAclient.
     */
    public void getLeaseSignPerson(Context context,String presonId) {
        addSubscription(NewCommonAclient.getApiService(context).getLeaseSignPerson(presonId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onGetLeaseSignPersonSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class handles the Throwable before onGetLeaseSignPersonError
                        // receives it.
                        super.onError(e);
                        mvpView.onGetLeaseSignPersonError(e);
                    }
                });
    }

    /**
     * Asks the server to send an SMS for orderNo. The success callback means only that the request
     * was answered, so the view must inspect the raw string to see whether a code was actually
     * sent.
     */
    public void sendLeaseSms(Context context,String orderNo) {
        addSubscription(NewCommonSclient.getApiService(context).sendLeaseSms(orderNo),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onSendLeaseSmsSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class handles the error first, then the view is told.
                        super.onError(e);
                        mvpView.onSendLeaseSmsError(e);
                    }
                });
    }

    /**
     * portion is sent as one string, so the view must pack the entered code and any order data
     * into it before calling.
     */
    public void submitLeaseSmsVerify(Context context,String portion) {
        addSubscription(NewCommonSclient.getApiService(context).submitLeaseSmsVerify(portion),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onSubmitLeaseSmsVerifySuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class handles the error first, then the view receives the same
                        // Throwable.
                        super.onError(e);
                        mvpView.onSubmitLeaseSmsVerifyError(e);
                    }
                });
    }

    /**
     * Checks the lease plan date for orderNo; the verdict is inside the raw response string that
     * the view must read.
     */
    public void checkLeasePlanDate(Context context,String orderNo) {
        addSubscription(NewCommonSclient.getApiService(context).checkLeasePlanDate(orderNo),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onCheckLeasePlanDateSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base class handles the Throwable before onCheckLeasePlanDateError
                        // receives it.
                        super.onError(e);
                        mvpView.onCheckLeasePlanDateError(e);
                    }
                });
    }
}
