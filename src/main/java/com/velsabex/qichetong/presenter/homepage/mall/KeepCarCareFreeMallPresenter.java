/*
 * Presenter for the maintenance mall home page, reporting to KeepCarCareFreeMallView. It loads the
 * mall home data and the user's default car, each through NewCommonAclient. Nothing orders the two
 * requests, so the view may receive their results in either order.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.KeepCarCareFreeMallView;

public class KeepCarCareFreeMallPresenter extends BasePresenter<KeepCarCareFreeMallView> {

    public KeepCarCareFreeMallPresenter(KeepCarCareFreeMallView mvpView) {
        super(mvpView);
    }

    /**
     * 获取保养商城首页数据
     * @param context
     * @param jsonParams
     */
    public void getMallHome(Context context, String jsonParams) {
        // The home-page response is unwrapped with MyJsonUtils.getJsonData(response, 1) before
        // onMallHomeSuccess. Errors call super.onError(e) first and then pass the exception to
        // onMallHomeError.
        addSubscription(NewCommonAclient.getApiService(context).getKeepCarMailHomePage(jsonParams), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String response) {
                mvpView.onMallHomeSuccess(MyJsonUtils.getJsonData(response, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onMallHomeError(e);
            }
        });
    }

    /**
     * 查询默认车
     * @param context
     * @param jsonParams
     */
    public void getDefaultCarInfo(Context context, String jsonParams) {
        // This is the same default-car request the other presenters here make, and the raw
        // response string is passed to the view untouched.
        addSubscription(NewCommonAclient.getApiService(context).getDefaultCar(jsonParams), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String response) {
                mvpView.onDefaultCarSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDefaultCarError(e);
            }
        });
    }
}
