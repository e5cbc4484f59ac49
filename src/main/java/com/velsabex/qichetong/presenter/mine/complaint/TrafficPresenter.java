/*
 * Fetches a traffic list and sends an evaluation, reporting each result to the traffic view. The
 * list request uses NewCommonAclient and the evaluation uses NewCommonSclient; both log the raw
 * reply and pass it on unparsed.
 */
package com.velsabex.qichetong.presenter.mine.complaint;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.complaint.TrafficView;

public class TrafficPresenter extends BasePresenter<TrafficView> {

    public TrafficPresenter(TrafficView mvpView) {
        super(mvpView);
    }

    /**
     * The JSON string goes to getTraffic unchanged; a failure calls the view's generic onError,
     * which in this presenter only the list request uses.
     */
    public void getTrafficList(Context context, String jsonobject) {

        addSubscription(NewCommonAclient.getApiService(context).getTraffic(jsonobject),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        Logger.i(model.toString());
                        mvpView.onGetTrafficSuccess(model);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onError();
                    }
                });
    }

    public void evluate(Context context, String jsonobject) {

        addSubscription(NewCommonSclient.getApiService(context).evluate(jsonobject),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        Logger.i(model.toString());
                        mvpView.onEvluateSuccess(model);
                    }

                    // Both callbacks in this presenter override the no-argument onError, so no
                    // Throwable reaches the view.
                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onEvluateError();
                    }
                });
    }


}
