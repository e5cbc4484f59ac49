/*
 * Fetches a car-info table and a check result, handing each to the CarInfoTableView held by
 * BasePresenter. getTable goes through NewCommonAclient and getResult through NewCommonSclient,
 * both built from the caller's Context. Each reply is run through MyJsonUtils.getJsonData, with
 * argument 0 for the table and 1 for the result, before the view receives it. The two requests are
 * independent and can be issued in any order.
 */
package com.velsabex.qichetong.presenter.homepage.health;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.health.CarInfoTableView;

public class CarInfoTablePresenter extends BasePresenter<CarInfoTableView> {

    public CarInfoTablePresenter(CarInfoTableView CarInfoTableView) {
        super(CarInfoTableView);
    }



    public void getTable(Context context,String json){
        addSubscription(NewCommonAclient.getApiService(context).getTable(json),new SubscriberCallBack<String>(){


            @Override
            protected void onSuccess(String string) {
                mvpView.getTable(MyJsonUtils.getJsonData(string,0));
            }

            @Override
            protected void onError() {
                // The base callback's onError runs first, then the view is told through
                // getTableError, which carries no cause.
                super.onError();
                mvpView.getTableError();
            }
        });
    }

    public void getResult(Context context,String json){
        addSubscription(NewCommonSclient.getApiService(context).getTijianResult(json),new SubscriberCallBack<String>(){
            @Override
            protected void onSuccess(String s) {
                mvpView.getResult(MyJsonUtils.getJsonData(s,1));
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getResultError();
            }
        });
    }

}
