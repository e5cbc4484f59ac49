/*
 * Presenter that fetches the assessment center goods list through NewCommonAclient and forwards it
 * to AssessmentCenterView.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.AssessmentCenterView;

public class AssessmentCenterPresenter extends BasePresenter<AssessmentCenterView> {

    public AssessmentCenterPresenter(AssessmentCenterView mvpView) {
        super(mvpView);
    }

    public void getGoodsList(Context context, String jsonParams) {
        // jsonParams goes to getAssessmentCenterList as given. A successful response is unwrapped
        // with MyJsonUtils.getJsonData(response, 1). A failure calls super.onError(e) before
        // onGetGoodsListError, so the base callback still sees the exception.
        addSubscription(NewCommonAclient.getApiService(context).getAssessmentCenterList(jsonParams), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String response) {
                mvpView.onGetGoodsListSuccess(MyJsonUtils.getJsonData(response,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetGoodsListError(e);
            }
        });
    }
}
