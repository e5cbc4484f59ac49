/*
 * Fetches the recall details for one vehicle. getCallBackCarInfo posts a request string built by
 * the caller through NewCommonAclient. It then extracts the payload with
 * MyJsonUtils.getJsonData(json, 1) and passes either that payload or the error to the
 * CarRecallResultInfoView.
 */
package com.velsabex.qichetong.presenter.homepage.recall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.recall.CarRecallResultInfoView;

public class CarRecallResultInfoPresenter extends BasePresenter<CarRecallResultInfoView> {
    public CarRecallResultInfoPresenter(CarRecallResultInfoView view) {
        super(view);
    }

    /**
     * The json parameter is the request body. Inside onSuccess, the callback's own json parameter
     * shadows it, so there json means the server response.
     */
    public void getCallBackCarInfo(Context context, String json) {
        addSubscription(NewCommonAclient.getApiService(context).getCallBackCarInfo(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.onGetCallBackCarInfoSuccess(MyJsonUtils.getJsonData(json,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCallBackCarInfoError(e);
            }
        });
    }
}
