/*
 * Ten request pairs: lookups for policy rules, order detail, the YouHuiQuan list, pay channels and
 * VipLiChengBiGuiZe, plus pay info and the creation of goods, shopping-car, group-goods and
 * collage orders. Every error callback takes a Throwable, but success payloads mix Object and
 * String, so each signature must be checked.
 */
package com.velsabex.qichetong.view.mine.order;

public interface MallPreOrderDetailView {

    void onGetPolicyRuleDetailsSuccess(String o);

    void onGetPolicyRuleDetailsError(Throwable e);

    void onGetOrderDetailSuccess(Object o);

    void onGetOrderDetailError(Throwable e);

    void onGetYouHuiQuanListSuccess(String o);

    void onGetYouHuiQuanListError(Throwable e);

    /**
     * Pay channels arrive as an Object, unlike the String pay info below.
     */
    void onGetPayChannelSuccess(Object o);

    void onGetPayChannelError(Throwable e);

    void onCreateGoodsOrderSuccess(String o);

    void onCreateGoodsOrderError(Throwable e);

    void onGetPayInfoSuccess(String o);

    void onGetPayInfoError(Throwable e);

    /**
     * Shopping-car order creation returns an Object, while goods order creation above returns a
     * String.
     */
    void onCreateShoppingCarOrderSuccess(Object o);

    void onCreateShoppingCarOrderError(Throwable e);

    void onGetVipLiChengBiGuiZeSuccess(String o);

    void onGetVipLiChengBiGuiZeError(Throwable e);

    /** 统一下单返回数据 */
    void onCreateGroupGoodsOrderSuccess(Object o);
    /** 统一下单接口出错 */
    void onCreateGroupGoodsOrderError(Throwable e);

    /** 生成拼团订单成功 */
    void onCreateCollageSuccess(String json);
    /** 生成拼团订单失败 */
    void onCreateCollageError(Throwable e);
}
