/*
 * Fetches the quick-help history list for the history screen. getHistoryList passes the
 * caller-built param string unchanged to NewCommonAclient's getFastHelpHistoryList and reports
 * back to the view through a SubscriberCallBack.
 */
package com.velsabex.qichetong.presenter.homepage.roadside;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.roadside.MineHistoryView;

public class MineHistoryPresenter extends BasePresenter<MineHistoryView> {
    public MineHistoryPresenter(MineHistoryView mvpView) {
        super(mvpView);
    }

    //获取历史列表
    public void getHistoryList(Context context,String param){
        addSubscription(NewCommonAclient.getApiService(context).getFastHelpHistoryList(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // The view gets the result of MyJsonUtils.getJsonData with argument 1, not the raw
                // response.
                mvpView.onHistoryListSuccess(MyJsonUtils.getJsonData(data,1));
            }

            @Override
            public void onError(Throwable e) {
                // The base callback's error handling runs first, and only then is the view told.
                super.onError(e);
                mvpView.onHistoryListError(e);
            }
        });
    }
}
