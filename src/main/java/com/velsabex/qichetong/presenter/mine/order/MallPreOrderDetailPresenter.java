/*
 * Presenter that sends order-creation, order-detail, payment and rule requests for one view. Every
 * method follows one pattern: get an API service from NewCommonSclient or NewCommonAclient, with a
 * Context when one is passed in, then hand its request and a SubscriberCallBack to
 * addSubscription. The outcome goes to a success or error method on mvpView. Some successes are
 * first reshaped by MyJsonUtils, while others pass the raw string. Several requests share view
 * callbacks, so the view cannot tell which request produced a given result.
 */
package com.velsabex.qichetong.presenter.mine.order;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.order.MallPreOrderDetailView;

public class MallPreOrderDetailPresenter extends BasePresenter<MallPreOrderDetailView> {

    public MallPreOrderDetailPresenter(MallPreOrderDetailView mvpView) {
        super(mvpView);
    }

    /**
     * 创建订单
     * @param data
     */
    public void createGoodsOrder(String data){
        // This method and createGoodsOrderCommunity both report through onCreateGoodsOrderSuccess
        // and onCreateGoodsOrderError.
        addSubscription(NewCommonSclient.getApiService().createGoodsOrder(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                // The raw response string is passed on unchanged. The group and cart variants
                // below unwrap theirs with MyJsonUtils.getJsonData instead.
                mvpView.onCreateGoodsOrderSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError is called before the view callback, so the base callback still
                // sees every failure.
                super.onError(e);
                mvpView.onCreateGoodsOrderError(e);
            }
        });
    }


    /**
     * 创建订单
     * @param context
     * @param data
     */
    public void createGroupGoodsOrder(Context context,String data){
        addSubscription(NewCommonSclient.getApiService(context).createGroupGoodsOrder(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                // The response is passed with 1 to MyJsonUtils.getJsonData, and only its result
                // reaches the view.
                mvpView.onCreateGroupGoodsOrderSuccess(MyJsonUtils.getJsonData(response,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateGroupGoodsOrderError(e);
            }
        });
    }

    /**
     * 购物车创建订单
     * @param context
     * @param data
     */
    public void createShoppingCarOrder(Context context,String data){
        // The method name differs from the service call: the cart order goes through
        // createGoodsOrderByShoppingCartNew.
        addSubscription(NewCommonSclient.getApiService(context).createGoodsOrderByShoppingCartNew(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onCreateShoppingCarOrderSuccess(MyJsonUtils.getJsonData(response,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateShoppingCarOrderError(e);
            }
        });
    }


    /**
     * 创建订单-拼团|砍价购买商品
     * @param context
     * @param data
     */
    public void createCollage(Context context,String data){
        addSubscription(NewCommonSclient.getApiService(context).createCollage(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                // The response reaches the view as the raw string, with no MyJsonUtils step.
                mvpView.onCreateCollageSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCreateCollageError(e);
            }
        });
    }


    /**
     * 获取订单详情
     * @param data
     */
    public void getOrderDetail(String data){
        // Uses NewCommonAclient without a Context, whereas the create calls above use
        // NewCommonSclient.
        addSubscription(NewCommonAclient.getApiService().getOrderInfo(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                // Shares onGetOrderDetailSuccess with getOrderInfoCommunity, which parses its
                // response with a different MyJsonUtils method.
                mvpView.onGetOrderDetailSuccess(MyJsonUtils.getJsonData(response,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetOrderDetailError(e);
            }
        });
    }


    /**
     * 获取 获取支付渠道
     * @param context
     * @param data
     */
    public void getPayChannel(Context context,String data){
        addSubscription(NewCommonAclient.getApiService(context).getPayChannel(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                // Here getJsonData is called with 2 instead of the 1 used by the order calls, and
                // the view receives whatever that call returns.
                mvpView.onGetPayChannelSuccess(MyJsonUtils.getJsonData(response,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetPayChannelError(e);
            }
        });
    }

    /**
     * 获取支付信息
     * @param context
     * @param data
     */
    public void getPayInfo(Context context,String data){
        // Goes through NewCommonAclient, whereas OrderPayPresenter.getPayInfo uses
        // NewCommonSclient for the same-named request.
        addSubscription(NewCommonAclient.getApiService(context).getPayInfo(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onGetPayInfoSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetPayInfoError(e);
            }
        });
    }

    /**
     * 获取里程币规则
     * @param context
     * @param data
     */
    public void getVipLiChengBiGuiZe(Context context,String data){
        addSubscription(NewCommonAclient.getApiService(context).getVipLiChengBiGuiZe(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onGetVipLiChengBiGuiZeSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetVipLiChengBiGuiZeError(e);
            }
        });
    }

    /**
     *  购买商品
     * @param data
     */
    public void createGoodsOrderCommunity(String data){
        // Reports to the same view callbacks as createGoodsOrder, so a view that uses both cannot
        // tell which request finished.
        addSubscription(NewCommonSclient.getApiService().createGoodsOrderCommunity(data), new SubscriberCallBack<String>() {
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

    // 获取订单详情
    public void getOrderInfoCommunity(String data){
        addSubscription(NewCommonAclient.getApiService().getOrderInfoCommunity(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                // Parses with MyJsonUtils.getData(response, 1, false) instead of getJsonData, yet
                // feeds the same onGetOrderDetailSuccess as getOrderDetail.
                mvpView.onGetOrderDetailSuccess(MyJsonUtils.getData(response,1,false));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetOrderDetailError(e);
            }
        });
    }

    /**
     *  获取优惠券列表
     * @param context
     * @param data
     */
    public void getYouHuiQuanList(Context context,String data){
        // Same request and view callback names as SelectYouHuiQuanPresenter.getYouHuiQuanList; the
        // raw response is passed on unchanged.
        addSubscription(NewCommonAclient.getApiService(context).getYouHuiQuanList(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onGetYouHuiQuanListSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetYouHuiQuanListError(e);
            }
        });
    }

    /**
     *  获取规则详情
     * @param data
     */
    public void getPolicyRuleDetails(String data){
        // No Context is passed, so the service comes from the no-argument getApiService.
        addSubscription(NewCommonAclient.getApiService().getPolicyRuleDetails(data), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                mvpView.onGetPolicyRuleDetailsSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetPolicyRuleDetailsError(e);
            }
        });
    }
}
