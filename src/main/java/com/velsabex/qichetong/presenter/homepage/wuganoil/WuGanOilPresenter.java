/*
 * Fetches today's oil price for the main oil screen and reports it to WuGanOilView.
 */
package com.velsabex.qichetong.presenter.homepage.wuganoil;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.wuganoil.WuGanOilView;

public class WuGanOilPresenter extends BasePresenter<WuGanOilView> {  // 泛型的作用是不同的View对应不同的Presenter
    public WuGanOilPresenter(WuGanOilView mvpView) {  // 构造函数接收View
        super(mvpView);
    }

    /**
     * 获取今日油价
     * @param context
     * @param paramsStr
     */
    public void getTodayOil(Context context, String paramsStr){
        // This is the same service call and index as OilDepositPresenter.getTodayOil, so a change
        // to how the price response is read has to be made in both places.
        addSubscription(NewCommonAclient.getApiService(context).getTodayOilPrice(paramsStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                mvpView.onGetTodayOilSuccess(MyJsonUtils.getJsonData(jsonStr, 0));
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, and then the view is told through onGetTodayOilError.
                super.onError(e);
                mvpView.onGetTodayOilError(e); // 获取失败
            }
        });
    }
}
