/*
 * Fetches the comment list through the context-bound NewCommonAclient service, parses the reply
 * with MyJsonUtils.getJsonData and 1, and passes the result to onGetCommentListSuccess.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.mall.CommentListView;

public class CommentListPresenter extends BasePresenter<CommentListView> {
    public CommentListPresenter(CommentListView mvpView) {
        super(mvpView);
    }

    public void getCommentList(Context context,String param){
        addSubscription(NewCommonAclient.getApiService(context).getCommentList(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String results) {
                mvpView.onGetCommentListSuccess(MyJsonUtils.getJsonData(results,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view's error method is named onGetvCommentListError, and it is reached only
                // after the base onError has run.
                mvpView.onGetvCommentListError(e);
            }
        });
    }
}
