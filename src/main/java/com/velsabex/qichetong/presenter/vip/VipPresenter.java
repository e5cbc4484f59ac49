/*
 * Backs the VipView page with five independent requests: the goods list, the sign-in reminder,
 * phone info, the home task list and the yearly-fee activation submit. Each method builds an
 * Observable from the shared API service and hands it to addSubscription with its own callback.
 * That callback routes the outcome to a matching success or error method on the view. No state is
 * kept between calls, so each reply is delivered on its own and the calls need no fixed order.
 */
package com.velsabex.qichetong.presenter.vip;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.vip.VipView;

/*******************************************************************************
 * Describe:会员页面Presenter
 * Each request takes the JSON params built by the page. The goods list is unwrapped with
 * MyJsonUtils.getJsonData; the other replies reach the view as raw strings.
 *******************************************************************************
 */
public class VipPresenter extends BasePresenter<VipView> {

    public VipPresenter(VipView mvpView) {
        super(mvpView);
    }

    /**
     * 会员商品列表
     */
    public void getVipGoodsList(String json) {
        // getApiService is called here without a Context, unlike in VipQuanYiLiBaoPresenter, which
        // passes one in.
        addSubscription(NewCommonAclient.getApiService().getVipGoodsList(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // Only this reply goes through MyJsonUtils.getJsonData with the argument 1. The
                // view therefore receives the extracted part, not the full response string that
                // the other four methods pass on.
                mvpView.onGetVipGoodsListSuccess(MyJsonUtils.getJsonData(data, 1));
            }

            @Override
            public void onError(Throwable e) {
                // Every error handler in this class calls super.onError(e) first and then forwards
                // the same Throwable, so the base handling always runs before the page reacts.
                super.onError(e);
                mvpView.onGetVipGoodsListError(e);
            }
        });
    }

    /**
     * 获取签到提醒
     */
    public void getVipSignTiXing(String json) {
        addSubscription(NewCommonAclient.getApiService().getVipSignTiXing(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetVipSignTiXingSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetVipSignTiXingError(e);
            }
        });
    }

    /**
     * 获取会员手机信息
     */
    public void getVipPhoneInfo(String json) {
        addSubscription(NewCommonAclient.getApiService().getVipPhoneInfo(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetVipPhoneInfoSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetVipPhoneInfoError(e);
            }
        });
    }

    /**
     * 首页里程币任务
     */
    public void getVipHomeTaskList(String json) {
        addSubscription(NewCommonAclient.getApiService().getVipHomeTaskList(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetVipHomeTaskListSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetVipHomeTaskListError(e);
            }
        });
    }

    /**
     * VIP年费激活
     */
    public void submitVipRegister(String json) {
        // This is a submit, not a query. Nothing here blocks repeats, so a second call sends a
        // second activation request.
        addSubscription(NewCommonAclient.getApiService().submitVipRegister(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onSubmitVipRegisterSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSubmitVipRegisterError(e);
            }
        });
    }
}
