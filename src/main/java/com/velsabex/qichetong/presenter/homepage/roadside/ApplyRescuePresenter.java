/*
 * Drives the rescue-application screen through two remote calls: submitting a rescue and loading
 * the rescue service types. Each method hands a NewCommonSclient API request and a
 * SubscriberCallBack to the inherited addSubscription, and the callback reports to the view held
 * in mvpView.
 */
package com.velsabex.qichetong.presenter.homepage.roadside;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.roadside.ApplyRescueView;

public class ApplyRescuePresenter extends BasePresenter<ApplyRescueView> {
    public ApplyRescuePresenter(ApplyRescueView mvpView) {
        super(mvpView);
    }

    //提交救援
    public void commitRescue(Context context,String commit){
        // The commit string goes to the API unchanged, and the raw response string reaches the
        // view without any parsing.
        addSubscription(NewCommonSclient.getApiService(context).commitRescue(commit), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onCommitRescueSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCommitRescueError(e);
            }
        });
    }

    //获取救援服务类型
    public void getRescueServiceTypeList(Context context){
        addSubscription(NewCommonSclient.getApiService(context).getRescueServiceTypeList(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                // Unlike the submit result, this response goes through MyJsonUtils.getJsonData
                // with argument 2 before the view sees it.
                mvpView.getRescueServiceTypeListSuccess(MyJsonUtils.getJsonData(data,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.getRescueServiceTypeListError();
            }
        });
    }
}
