/*
 * Presenter for the default mall goods detail page, reporting each result to
 * MallDefaultGoodsDetailView. It reads goods details and agreement text through NewCommonAclient,
 * and sends cart and order actions through NewCommonSclient. Every method issues one request with
 * the caller's parameter string and pairs it with a SubscriberCallBack via addSubscription, and no
 * state is shared between calls. Some methods unwrap the response with MyJsonUtils.getJsonData and
 * others hand it over raw, so the view must expect both forms. On every failure super.onError(e)
 * runs before the view's error method receives the exception.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.MallDefaultGoodsDetailView;

public class MallDefaultGoodsDetailPresenter extends BasePresenter<MallDefaultGoodsDetailView> {

    public MallDefaultGoodsDetailPresenter(MallDefaultGoodsDetailView mvpView) {
        super(mvpView);
    }

    public void getGoodsDetail(Context context,String parmas) {
        // Detail data is unwrapped with MyJsonUtils.getJsonData(response, 1) before reaching
        // onGetGoodsDetailSuccess.
        addSubscription(NewCommonAclient.getApiService(context).getMallGoodsDetail(parmas), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onGetGoodsDetailSuccess(MyJsonUtils.getJsonData(response,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetGoodsDetailError(e);
            }
        });
    }

    public void addShoppingCar(Context context, String params) {
        // Cart additions go through NewCommonSclient, and the raw response goes to
        // onAddShoppingCarSuccess without unwrapping.
        addSubscription(NewCommonSclient.getApiService(context).addShoppingCar(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onAddShoppingCarSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onAddShoppingCarError(e);
            }
        });
    }

    public void createGoodsOrder(Context context,String parmas) {
        // The plain order response is handed over raw. MallGoodsDetailPresenter.createGoodsOrder
        // makes the same call but unwraps it with getJsonData(response, 1).
        addSubscription(NewCommonSclient.getApiService(context).createGoodsOrder(parmas), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onCreateGoodsOrderSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateGoodsOrderError(e);
            }
        });
    }

    public void createGroupGoodsOrder(Context context,String parmas) {
        // Group orders use a separate endpoint. Unlike createGoodsOrder in this class, the
        // response is unwrapped with getJsonData(response, 1).
        addSubscription(NewCommonSclient.getApiService(context).createGroupGoodsOrder(parmas), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onCreateGroupGoodsOrderSuccess(MyJsonUtils.getJsonData(response,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateGroupGoodsOrderError(e);
            }
        });
    }

    public void getAgreement(Context context, String parmas) {
        // Agreement text comes from getAllContract on NewCommonAclient and reaches
        // onGetAgreementSuccess raw.
        addSubscription(NewCommonAclient.getApiService(context).getAllContract(parmas), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onGetAgreementSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAgreementError(e);
            }
        });
    }
}
