/*
 * Sends an evaluation and updates a read state on the server, each as its own request over the
 * NewCommonAclient service, and reports results to the evaluate view. The two methods share no
 * state beyond the view they report to.
 */
package com.velsabex.qichetong.presenter.mine.complaint;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.complaint.EvaluateView;

public class EvaluatePresenter extends BasePresenter<EvaluateView> {

    public EvaluatePresenter(EvaluateView mvpView) {
        super(mvpView);
    }

    /**
     * The JSON string is passed unchanged to sendEvaluate; the reply is logged, then passed
     * through MyJsonUtils.getJsonData with argument 1 before the view sees it.
     */
    public void SendEvaluateInfo(Context context, String jsonobject) {
        addSubscription(NewCommonAclient.getApiService(context).sendEvaluate(jsonobject),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        Logger.i(model.toString());
                        mvpView.onGetEvaluateSuccess(MyJsonUtils.getJsonData(model, 1));
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onEvaluateError();
                    }
                });
    }

    public void updateReadState(Context context,String jsonString){

        addSubscription(NewCommonAclient.getApiService(context).updateReadState(jsonString),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        Logger.i(model.toString());
                        // Unlike SendEvaluateInfo, the raw reply string reaches the view with no
                        // getJsonData step.
                        mvpView.onUpdateSuccess(model);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onUpdateError();
                    }
                });

    }

}
