/*
 * Fetches a not-yet-evaluated list, an evaluated list and a banner list for an evaluation screen,
 * all through NewCommonAclient, and reports to a MyEvaluateListView. The two list requests take
 * caller JSON and report failure without a cause. The banner request takes no input and forwards
 * the exception. Each method registers its own subscription, and none depends on another having
 * run.
 */
package com.velsabex.qichetong.presenter.community;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.community.MyEvaluateListView;

public class MyEvaluateListPresenter extends BasePresenter<MyEvaluateListView> {
    public MyEvaluateListPresenter(MyEvaluateListView mvpView) {
        super(mvpView);
    }

    public void getMyNoEvaluateList(String json) {
        addSubscription(NewCommonAclient.getApiService().getMyNoEvaluateList(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // The raw response string is passed on unparsed.
                        mvpView.getMyNoEvaluateListSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onError(Throwable) is overridden here, but the exception stays inside
                        // the presenter.
                        mvpView.getMyNoEvaluateListError();
                    }
                }
        );
    }

    public void getMyEvaluateList(String json) {
        addSubscription(NewCommonAclient.getApiService().getMyEvaluateList(json),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.getMyEvaluateListSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.getMyEvaluateListError();
                    }
                }
        );
    }

    /**
     * 获取轮播图
     */
    public void getBannerList() {
        // The banner request always sends the fixed literal "16" instead of caller JSON, so a
        // caller cannot ask for any other value through this method.
        addSubscription(NewCommonAclient.getApiService().getBannerList("16"),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onGetBannerSuccess(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mvpView.onGetBannerError(e);
                    }
                });
    }
}
