/*
 * Sends the getVipLiChengBiInfoList request with a JSON parameter string built by the page. It
 * uses the shared API service that takes no Context and reports either the reply or the failure's
 * Throwable to LiChengBiMingXiView.
 */
package com.velsabex.qichetong.presenter.vip;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.vip.LiChengBiMingXiView;

/*******************************************************************************
 * Describe:里程币明细页面Presenter
 * The detail list reaches the view as the raw response string.
 *******************************************************************************
 */
public class LiChengBiPresenter extends BasePresenter<LiChengBiMingXiView> {

    public LiChengBiPresenter(LiChengBiMingXiView mvpView) {
        super(mvpView);
    }

    /**
     * The json argument is sent unchanged. Building it, including any paging values, is the
     * caller's job, and each call starts a new request.
     */
    public void getVipLiChengBiInfoList(String json) {
        addSubscription(NewCommonAclient.getApiService().getVipLiChengBiInfoList(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetVipLiChengBiInfoListSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError(e) runs first. The same Throwable is then passed on, so the page
                // can react to the actual cause.
                super.onError(e);
                mvpView.onGetVipLiChengBiInfoListError(e);
            }
        });
    }
}
