/*
 * Drives a calculation screen with four requests: a banner list by type, a separate list from
 * GetBxcs, the member's cars, and a calculation submission. The first three go through
 * NewCommonAclient and the submission goes through NewCommonSclient, which, unlike CommonSclient,
 * takes no controller or time. Every response arrives as a raw String and is handed to its own
 * BxShisuanView callback. The base error handling runs before each of the view's error methods.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.BxShisuanView;
import com.velsabex.qichetong.utils.CommonUtil;

public class BxShisuanPresenter extends BasePresenter<BxShisuanView> {
    public BxShisuanPresenter(BxShisuanView mvpView) {
        super(mvpView);
    }
    public void getUpkeepBannerList(Context context, String type){
        addSubscription(NewCommonAclient.getApiService(context).getUpkeep(type), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                mvpView.onGetBannerSuccess(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onGetBannerErroe();
            }
        });
    }

    public void getBxChaoshi(Context context){
        addSubscription(NewCommonAclient.getApiService(context).GetBxcs(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                mvpView.getBxchaoshi(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getError();
            }
        });
    }
    public void GetBrandInfoList(Context context, String member_erpkey) {
        // This variant passes the result of CommonUtil.CheckLogin(context) as a second argument to
        // getMyCar. BuyPrPresenter and KeepCarMallPresenter pass only member_erpkey.
        addSubscription(NewCommonAclient.getApiService(context).getMyCar(member_erpkey, CommonUtil.CheckLogin(context)), new SubscriberCallBack<String>() {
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
    public void sendShisuan(Context context, String userLogicId, String memberErpkey, String number, String mobile
            , String last_company_erpkey, String companyErpkey, String company, String last_company, String city){
        // The parameter order alternates between last and current company: last_company_erpkey and
        // companyErpkey come first, then company and last_company. sendSS receives them exactly in
        // that order, so callers must not swap them.
        addSubscription(NewCommonSclient.getApiService(context).sendSS(userLogicId, memberErpkey, number, mobile, last_company_erpkey, companyErpkey, company, last_company, city), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String obj) {
                mvpView.sendShisuan(obj);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.shisuanError();
            }
        });
    }
}
