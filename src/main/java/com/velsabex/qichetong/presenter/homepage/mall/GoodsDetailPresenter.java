/*
 * Drives the goods detail screen: loading the item, the agreement, the user's car and whether the
 * goods can be bought, and sending cart, order, group-order, bargain and collage requests. Each
 * public method issues one call via addSubscription and reports to its own pair of view callbacks.
 * On failure the base onError runs before the view is told. getGoodsDetail, getAgreement,
 * getCarInfo and checkIsDistributor use NewCommonAclient, and the rest use NewCommonSclient. The
 * class declares no fields, so any ordering between these calls is left to the caller.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.GoodsDetailView;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {
    public GoodsDetailPresenter(GoodsDetailView mvpView) {
        super(mvpView);
    }

    /**
     * Same request and parsing as CareFreeGoodsDetailPresenter.getGoodsDetail, using the service
     * without a Context.
     */
    public void getGoodsDetail(String param){
        addSubscription(NewCommonAclient.getApiService().getMallGoodsDetail(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetGoodsDetailSuccess(MyJsonUtils.getJsonData(results,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetGoodsDetailError(e);
            }
        });
    }

    /**
     * Cart, order, bargain and collage replies reach the view as raw strings; only the group order
     * reply is parsed first.
     */
    public void addShoppingCar(Context context,String param){
        addSubscription(NewCommonSclient.getApiService(context).addShoppingCar(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onAddShoppingCarSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onAddShoppingCarError(e);
            }
        });
    }

    /**
     * Same body as createGoodsOrder in CareFreeTrialResultPresenter and
     * MaintenanceGoodsProOrderDetailPresenter.
     */
    public void createGoodsOrder(Context context,String param){
        addSubscription(NewCommonSclient.getApiService(context).createGoodsOrder(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onCreateGoodsOrderSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateGoodsOrderError(e);
            }
        });
    }

    /**
     * Parses the reply with MyJsonUtils.getJsonData and 1 before onCreateGroupGoodsOrderSuccess,
     * unlike the plain createGoodsOrder above.
     */
    public void createGroupGoodsOrder(Context context,String param){
        addSubscription(NewCommonSclient.getApiService(context).createGroupGoodsOrder(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onCreateGroupGoodsOrderSuccess(MyJsonUtils.getJsonData(results,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateGroupGoodsOrderError(e);
            }
        });
    }

    /**
     * The endpoint is getAllContract while the view callbacks say agreement; the reply is passed
     * on unparsed.
     */
    public void getAgreement(String param){
        addSubscription(NewCommonAclient.getApiService().getAllContract(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetAgreementSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetAgreementError(e);
            }
        });
    }

    /**
     * submitBargain and createCollage send param to NewCommonSclient and hand the raw reply to
     * their own success callbacks.
     */
    public void submitBargain(Context context,String param){
        addSubscription(NewCommonSclient.getApiService(context).submitBargain(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onSubmitBargainSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSubmitBargainError(e);
            }
        });
    }

    public void createCollage(Context context,String param){
        addSubscription(NewCommonSclient.getApiService(context).createCollage(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onCreateCollageSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateCollageError(e);
            }
        });
    }

    /**
     * getMyCar receives three arguments: the caller's param, the fixed string "3" and whatever
     * CommonUtil.CheckLogin(context) returns. CheckLogin is evaluated each time this method runs,
     * so its value reflects the moment of the call.
     */
    public void getCarInfo(Context context, String param) {
        addSubscription(NewCommonAclient.getApiService(context).getMyCar(param,"3", CommonUtil.CheckLogin(context)), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onCarSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCarError(e);
            }
        });
    }

    /**
     * Passes the raw answer to onGetGoodsIsCanBuySuccess; the presenter itself does not act on it.
     */
    public void getGoodsIsCanBuy(Context context, String param) {
        addSubscription(NewCommonSclient.getApiService(context).getGoodsIsCanBuy(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetGoodsIsCanBuySuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetGoodsIsCanBuyError(e);
            }
        });
    }

    /**
     * Identical request and handling to CareFreeGoodsDetailPresenter.checkIsDistributor.
     */
    public void checkIsDistributor(Context context,String param){
        addSubscription(NewCommonAclient.getApiService(context).checkIsDistributor(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onCheckIsDistributorSuccess(results);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCheckIsDistributorError(e);
            }
        });
    }
}
