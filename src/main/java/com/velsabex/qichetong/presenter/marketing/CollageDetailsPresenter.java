/*
 * Fetches collage details and share data for a CollageDetailsView, each through addSubscription
 * with a SubscriberCallBack that reports to one success or one error method on mvpView. Both
 * successful responses go through MyJsonUtils.getJsonData(s, 1) before they reach the view.
 */
package com.velsabex.qichetong.presenter.marketing;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.marketing.CollageDetailsView;

public class CollageDetailsPresenter extends BasePresenter<CollageDetailsView> {
    public CollageDetailsPresenter(CollageDetailsView mvpView) {
        super(mvpView);
    }

    public void getCollageDetails(String params){
        addSubscription(NewCommonAclient.getApiService().getCollageDetails(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetCollageDetailsSuccess(MyJsonUtils.getJsonData(s,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetCollageDetailsError(e);
            }
        });
    }

    /**
     * This calls the same getBargainDetailsShare service method as
     * BargainDetailPresenter.getShare, so only the params passed in can tell the two screens'
     * requests apart.
     */
    public void getShare(String params){
        addSubscription(NewCommonAclient.getApiService().getBargainDetailsShare(params), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetShareSuccess(MyJsonUtils.getJsonData(s,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetShareError(e);
            }
        });
    }
}
