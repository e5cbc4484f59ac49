/*
 * Lists the current user's past rescue reports. The request argument is built from the context
 * alone, so callers pass no user data. The result is read with MyJsonUtils.getJsonData(json, 2)
 * and given to the RescueReportHistoryView.
 */
package com.velsabex.qichetong.presenter.homepage.report;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.report.RescueReportHistoryView;

public class RescueReportHistoryPresenter extends BasePresenter<RescueReportHistoryView> {
    public RescueReportHistoryPresenter(RescueReportHistoryView view) {
        super(view);
    }

    public void getReportHistoryList(Context context) {
        // The argument comes from MyJsonUtils.getJsonUserLogicId with the key name "userLogicid",
        // which is the same key name the home page request writes.
        addSubscription(NewCommonAclient.getApiService(context).getReportHistoryList(MyJsonUtils.getJsonUserLogicId(context,"userLogicid")), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.onGetReportHistoryListSuccess(MyJsonUtils.getJsonData(json,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetReportHistoryListError(e);
            }
        });
    }
}
