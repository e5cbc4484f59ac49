/*
 * Feeds the insurance home screen with two requests. getBannerList sends the same fixed argument
 * as InsuranceEvaluatePresenter and forwards the raw reply. getCityBiHu builds its service from
 * the caller's Context, and its reply goes through MyJsonUtils.getJsonData with argument 2 before
 * reaching InsuranceHomePageView.
 */
package com.velsabex.qichetong.presenter.homepage.insurance;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.insurance.InsuranceHomePageView;

/**
 * Description : 保险主界面presenter
 */
public class InsuranceHomePagePresenter extends BasePresenter<InsuranceHomePageView> {


    /**
     * 构造方法
     *
     * @param mvpView
     */
    public InsuranceHomePagePresenter(InsuranceHomePageView mvpView) {
        super(mvpView);
    }

    public void getBannerList() {

        addSubscription(NewCommonAclient.getApiService().getBannerList("6"), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String json) {
                mvpView.onGetBannerSuccess(json);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetBannerErroe(e);
            }
        });
    }

    public void getCityBiHu(Context context) {
        // Unlike getBannerList, this call gets its API service from a Context, so the caller must
        // supply one.
        addSubscription(NewCommonAclient.getApiService(context).getCityBiHu(), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String s) {
                mvpView.onGetCityBiHuSuccess(MyJsonUtils.getJsonData(s, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCityBiHuError();
            }
        });
    }

}
