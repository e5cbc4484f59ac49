/*
 * Loads member car detail data for a MemberCarDetailView with one NewCommonAclient request. The
 * reply is reduced by MyJsonUtils.getJsonData(result, 1) before the view gets it.
 */
package com.velsabex.qichetong.presenter.publicmodule;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.publicmodule.MemberCarDetailView;

/**
 * describe: 会员车俩详情
 **/
public class MemberCarDetailPresenter extends BasePresenter<MemberCarDetailView> {

    public MemberCarDetailPresenter(MemberCarDetailView view) {
        super(view);
    }

    public void getFirstPageInfoDetail(String param){
        addSubscription(NewCommonAclient.getApiService().getFirstPageInfoDetail(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetFirstPageInfoDetailSuccess(MyJsonUtils.getJsonData(result, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // No Throwable is passed on, and only the base callback's onError sees the cause.
                // The view can therefore show only a generic failure.
                mvpView.onGetFirstPageInfoDetailError();
            }
        });
    }
}
