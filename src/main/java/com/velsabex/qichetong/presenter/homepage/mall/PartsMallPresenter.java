/*
 * Serves a parts mall screen with two independent requests, the home page data and the banner
 * list. Each is registered with addSubscription, and its success or failure goes to a matching
 * PartsMallView method.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.PartsMallView;

/**
 * 配件商城首页
 */
public class PartsMallPresenter extends BasePresenter<PartsMallView> {

    public PartsMallPresenter(PartsMallView mvpView) {
        super(mvpView);
    }

    /**
     * 获取配件商城首页数据
     */
    public void getPartsMallHome(Context context) {
        addSubscription(NewCommonAclient.getApiService(context).getPartsHomePage(),
                new SubscriberCallBack<String>() {

                    @Override
                    protected void onSuccess(String result) {
                        // Home page data reaches the view only after
                        // MyJsonUtils.getJsonData(result, 1), while the banner reply below is
                        // passed on raw.
                        mvpView.onPartsMallHomeSuccess(MyJsonUtils.getJsonData(result, 1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onPartsMallHomeError(e);
                    }
                });
    }

    /**
     * 获取轮播图列表
     */
    public void getBannerList(String params){
        // This request uses the getApiService overload that takes no argument, so it needs no
        // context. Neither call reads the other's result, so the two may run in either order.
        addSubscription(NewCommonAclient.getApiService().getBannerList(params),
                new SubscriberCallBack<String>() {

                    @Override
                    protected void onSuccess(String result) {
                        mvpView.onGetBannerSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first.
                        super.onError(e);
                        mvpView.onGetBannerErroe(e);
                    }
                });
    }
}
