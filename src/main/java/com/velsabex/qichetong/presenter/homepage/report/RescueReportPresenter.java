/*
 * Backs the rescue report form with three independent calls through NewCommonAclient: the
 * reporting user's details, the reward list, and submission of a finished report. Each call
 * registers with addSubscription and notifies the RescueReportView on success or after the
 * superclass handles an error. Nothing is shared between the calls, so a caller may load user info
 * and rewards in any order before committing.
 */
package com.velsabex.qichetong.presenter.homepage.report;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.report.RescueReportView;

public class RescueReportPresenter extends BasePresenter<RescueReportView> {
    public RescueReportPresenter(RescueReportView view) {
        super(view);
    }

    /**
     * The user is identified by the value MyJsonUtils.getJsonUserLogicId builds from the context
     * and the key name "userLogicid". The response is reduced with getJsonData(json, 1) before
     * reaching the view.
     */
    public void getReportUserInfo(Context context) {
        addSubscription(NewCommonAclient.getApiService(context).getReportUserInfo(MyJsonUtils.getJsonUserLogicId(context,"userLogicid")), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.onGetReportUserInfoSuccess(MyJsonUtils.getJsonData(json,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetReportUserInfoError(e);
            }
        });
    }

    /**
     * No request argument is sent. The reward list payload is taken with getJsonData(json, 2), the
     * same argument the history list uses.
     */
    public void getRewardList(Context context) {
        addSubscription(NewCommonAclient.getApiService(context).getRewardList(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.onGetRewardListSuccess(MyJsonUtils.getJsonData(json,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetRewardListError(e);
            }
        });
    }

    /**
     * The caller supplies the complete report body. The server's reply reaches
     * onCommitReportSuccess unparsed, so any check of the result is left to the view.
     */
    public void commitReport(Context context,String json) {
        addSubscription(NewCommonAclient.getApiService(context).commitReport(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.onCommitReportSuccess(json);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCommitReportError(e);
            }
        });
    }

}
