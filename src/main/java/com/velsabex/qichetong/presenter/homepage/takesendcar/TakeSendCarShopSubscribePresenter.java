/*
 * Drives the merchant booking screen for take/send-car. It lists merchants in a city and loads
 * prompt text and contract info through NewCommonAclient, then submits the merchant application
 * through NewCommonSclient. Each method registers one request with addSubscription and routes the
 * String reply to a TakeSendCarShopSubscribeView callback. Errors pass through the base onError
 * first. The calls share only the view reference, so the screen can issue them in any order.
 */
package com.velsabex.qichetong.presenter.homepage.takesendcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.view.homepage.takesendcar.TakeSendCarShopSubscribeView;

public class TakeSendCarShopSubscribePresenter extends BasePresenter<TakeSendCarShopSubscribeView> {
    public TakeSendCarShopSubscribePresenter(TakeSendCarShopSubscribeView mvpView) {
        super(mvpView);
    }

    /**
     * 获取商家列表
     *
     * @param mContext
     * @param city
     */
    public void getShopLatLonList(Context mContext, String city) {
        // replaceAll strips every "市" from the city name before sending, so "上海市" becomes "上海". A
        // null city throws NullPointerException here before any request is made. The first
        // argument is the fixed literal "6".
        addSubscription(NewCommonAclient.getApiService(mContext).getShopList("6", city.replaceAll("市","")), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onShopLatLonListSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // Errors go to onShopLatLonListHelpError, the exact name of the view method.
                mvpView.onShopLatLonListHelpError(ex);
            }
        });
    }

    /**
     * 获取提示框内容
     *
     * @param mContext
     * @param type
     * @param ordercode
     */
    public void getPromptContent(Context mContext,String type,String ordercode) {
        // This is the same prompt request the other take/send-car screens make, including the
        // CheckLogin result.
        addSubscription(NewCommonAclient.getApiService(mContext).getTakeGiveCarPromptContent(type,ordercode, CommonUtil.CheckLogin(mContext)), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onPromptContentSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onPromptContentError(ex);
            }
        });
    }

    /**
     * 获取合同信息
     * @param mContext
     * @param ordercode
     */
    public void getTakeGiveCarContract(Context mContext,String ordercode) {
        // Contract info is keyed only by ordercode and returned raw to onContractSuccess.
        addSubscription(NewCommonAclient.getApiService(mContext).getTakeGiveCarContract(ordercode), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onContractSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onContractError(ex);
            }
        });
    }

    /**
     * 提交商家申请
     *
     * @param mContext
     * @param provider
     * @param providername
     * @param providertype
     * @param providerphone
     * @param providerphonedepartmentid
     * @param providerlongitude
     * @param providerlatitude
     * @param servicepoint
     * @param servicelongitude
     * @param servicelatitude
     * @param servicetime
     * @param contractno
     * @param completedate
     * @param note
     */
    public void sendShopApply(Context mContext, String provider, String providername, int providertype, String providerphone, String providerphonedepartmentid, double providerlongitude, double providerlatitude, String servicepoint, double servicelongitude, double servicelatitude, String servicetime,long contractno,String completedate,String note) {
        // All fourteen values pass to sendShopApply in the order received, with no validation.
        // Several neighbours share a type, so a swap still compiles: exchanging servicelongitude
        // and servicelatitude, both doubles, would send the coordinates reversed.
        addSubscription(NewCommonSclient.getApiService(mContext).sendShopApply(provider, providername, providertype, providerphone, providerphonedepartmentid, providerlongitude, providerlatitude, servicepoint, servicelongitude, servicelatitude, servicetime, contractno, completedate,note), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                // The application result is forwarded as the raw String.
                mvpView.onShopApplySuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onShopApplyError(ex);
            }
        });
    }
}
