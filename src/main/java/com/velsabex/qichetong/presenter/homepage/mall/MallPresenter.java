/*
 * Fetches the parts mall home page for a MallView: the request is registered with addSubscription,
 * and its callback passes the view either the reply, filtered through MyJsonUtils.getJsonData, or
 * the error.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.MallView;

/**
 * 配件商城首页
 */
public class MallPresenter extends BasePresenter<MallView>{

    public MallPresenter(MallView mvpView) {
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
                        // The view receives what getJsonData returns for the reply with argument
                        // 1, not the raw string.
                        mvpView.onPartsMallHomeSuccess(MyJsonUtils.getJsonData(result, 1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs before the view hears of the failure.
                        super.onError(e);
                        mvpView.onPartsMallHomeError(e);
                    }
                });
    }
}
