/*
 * Fetches the details of one past rescue report. getReportHistoryInfo sends the report id through
 * NewCommonAclient and passes the payload from MyJsonUtils.getJsonData(json, 1), or the error, to
 * the RescueReportHistoryDetailView.
 */
package com.velsabex.qichetong.presenter.homepage.report;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.report.RescueReportHistoryDetailView;

public class RescueReportHistoryDetailPresenter extends BasePresenter<RescueReportHistoryDetailView> {
    public RescueReportHistoryDetailPresenter(RescueReportHistoryDetailView view) {
        super(view);
    }

    /**
     * The view callbacks are named onGetReportUserInfo, the same names RescueReportPresenter uses,
     * but here they carry the data of one history entry.
     */
    public void getReportHistoryInfo(Context context,String id) {
        addSubscription(NewCommonAclient.getApiService(context).getReportHistoryInfo(id), new SubscriberCallBack<String>() {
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
}
