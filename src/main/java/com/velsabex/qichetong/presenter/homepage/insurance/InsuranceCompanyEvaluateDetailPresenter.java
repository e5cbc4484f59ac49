/*
 * Loads the comment content for an insurance-company evaluation detail page. The caller's JSON is
 * sent through NewCommonAclient, and the reply is run through MyJsonUtils.getJsonData with
 * argument 1 before the view receives it, so the view never sees the raw response string.
 */
package com.velsabex.qichetong.presenter.homepage.insurance;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.insurance.InsuranceCompanyEvaluateDetailView;

public class InsuranceCompanyEvaluateDetailPresenter extends BasePresenter<InsuranceCompanyEvaluateDetailView> {

    public InsuranceCompanyEvaluateDetailPresenter(InsuranceCompanyEvaluateDetailView mvpView) {
        super(mvpView);
    }

    public void getInvoiceCommentContent(String json) {

        addSubscription(NewCommonAclient.getApiService().getInvoiceCommentContent(json), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetInvoiceCommentContentSuccess(MyJsonUtils.getJsonData(s, 1));
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs before the view's no-argument error method.
                super.onError(e);
                mvpView.onGetInvoiceCommentContentError();
            }
        });
    }

}
