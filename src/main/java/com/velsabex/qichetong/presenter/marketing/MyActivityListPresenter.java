/*
 * Requests an activity list for a MyActivityListView in one call: the params string goes to
 * getAcivityList. On success the view gets MyJsonUtils.getJsonData(s, 2), and on failure it gets
 * the Throwable after super.onError has run.
 */
package com.velsabex.qichetong.presenter.marketing;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.marketing.MyActivityListView;

public class MyActivityListPresenter extends BasePresenter<MyActivityListView> {
    public MyActivityListPresenter(MyActivityListView mvpView) {
        super(mvpView);
    }

    public void getAcivityList(String params){
        addSubscription(NewCommonAclient.getApiService().getAcivityList(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // This passes 2 to getJsonData, where the detail presenters pass 1, so the view
                // gets whatever getJsonData returns for that argument.
                mvpView.onGetActivitySuccess(MyJsonUtils.getJsonData(s,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetActivityError(e);
            }
        });
    }
}
