/*
 * Fetches a list of recall results. getCallBackCarList posts the caller's request string through
 * NewCommonAclient and gives the CarRecallResultListView the payload from MyJsonUtils.getJsonData,
 * or the error. Here the helper is called with 2, not the 1 the detail presenter uses.
 */
package com.velsabex.qichetong.presenter.homepage.recall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.recall.CarRecallResultListView;

public class CarRecallResultListPresenter extends BasePresenter<CarRecallResultListView> {
    public CarRecallResultListPresenter(CarRecallResultListView view) {
        super(view);
    }

    /**
     * Inside onSuccess, json names the server response, because the callback parameter shadows the
     * request string passed in.
     */
    public void getCallBackCarList(Context context, String json) {
        addSubscription(NewCommonAclient.getApiService(context).getCallBackCarList(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.onGetCallBackCarListSuccess(MyJsonUtils.getJsonData(json,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCallBackCarListError(e);
            }
        });
    }
}
