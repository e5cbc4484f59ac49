/*
 * Asks the API service for the traffic-violation list of one car number and passes the outcome to
 * the bound QueryResultView. The request goes through addSubscription. A success hands the view
 * only the data that MyJsonUtils extracts, and a failure hands the view the throwable after the
 * base error handler runs.
 */
package com.velsabex.qichetong.presenter.homepage.trafficviolations;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.trafficviolations.QueryResultView;

public class QueryResultPresenter extends BasePresenter<QueryResultView> {
    public QueryResultPresenter(QueryResultView mvpView) {
        super(mvpView);
    }

    /**
     * CarNum is sent unchanged, with no check for null or blank input, so validating it is up to
     * the caller.
     */
    public void getViolationList(Context context,String CarNum){
        addSubscription(NewCommonAclient.getApiService(context).getViolationList(CarNum),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The view gets the result of MyJsonUtils.getJsonData(s, 1), not the raw
                        // response string.
                        mvpView.onResultListSuccess(MyJsonUtils.getJsonData(s,1));
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onResultListError(t);
                    }
                });
    }
}
