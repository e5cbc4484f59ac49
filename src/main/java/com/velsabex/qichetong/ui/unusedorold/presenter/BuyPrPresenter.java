/*
 * Backs a purchase screen with four independent requests. The shop list and the member's cars come
 * from NewCommonAclient, while the pay request and the score submission go through a CommonSclient
 * service built per call from a controller and a time string. Each request is registered with
 * addSubscription from BasePresenter, and its callback relays the raw String response to a
 * matching pair of success and error methods on BuyPrView. The class itself declares no fields, so
 * the calls can be issued in any order.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonSclient;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.BuyPrView;

public class BuyPrPresenter extends BasePresenter<BuyPrView> {
    public BuyPrPresenter(BuyPrView mvpView) {
        super(mvpView);
    }
    public void getshopsInfo(Context context){
        // The shop spinner request is sent with two fixed literal arguments. ChooseStorePresenter
        // sends different literals to the same endpoint.
        addSubscription(NewCommonAclient.getApiService(context).GetShopSpinner("0","0"), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                mvpView.onGetShopsSuccess(obj);
            }
            @Override
            protected void onError() {
                super.onError();
                mvpView.onGetShopsError();
            }
        });
    }

    public void GetBrandInfoList(Context context, String member_erpkey) {
        addSubscription(NewCommonAclient.getApiService(context).getMyCar(member_erpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                Logger.i(obj.toString());
                mvpView.onGetBrandInfo(obj);
            }
            @Override
            protected void onError() {
                super.onError();
                mvpView.onGetBrandInfoError();
            }
        });
    }
    /**
     * Each of the seven order fields is passed unchanged and in the same order to getPayinfo.
     * controller and time go to getApiService, not to getPayinfo.
     */
    public void getpay(Context context, String controller, String time, String mobile, String number, String type
    ,String member_erpkey
    ,String product_erpkey
    ,String product
    ,String cnt
    ,String payment
    ,String shop_erpkey){
        addSubscription(CommonSclient.getApiService(context,controller,time).getPayinfo(mobile,number,type
        ,member_erpkey
        ,product_erpkey
        ,product
        ,cnt
        ,payment,shop_erpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                Logger.i(obj.toString());
                mvpView.getPayInfo(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getPayError();
            }
        });
    }
    public  void sendScoreValue(Context context, String controller, String time, String member_erpkey, String number
                                , String type, String buy_type, String product_erpkey, String shop_erpkey, String cnt, String price, String score){
        // Unlike getpay, this call carries buy_type, price and score, and the result goes to
        // sendValue or sendError.
        addSubscription(CommonSclient.getApiService(context,controller,time).sendScValue(member_erpkey,number,type,buy_type,product_erpkey,shop_erpkey,cnt,price,score), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                Logger.i(obj.toString());
                mvpView.sendValue(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.sendError();
            }
        });
    }
}
