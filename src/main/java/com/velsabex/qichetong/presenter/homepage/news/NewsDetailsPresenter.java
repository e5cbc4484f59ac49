/*
 * Drives a news detail screen for a NewsDetailsView. It fetches one article through
 * NewCommonAclient, and sends comments, article likes and comment likes through NewCommonSclient.
 * Every method registers its request with addSubscription. Only the detail fetch parses its
 * response with MyJsonUtils.getJsonData and overrides the Throwable form of onError. The three
 * send methods pass the raw response string on and override the no-argument onError, so their view
 * error callbacks receive no exception.
 */
package com.velsabex.qichetong.presenter.homepage.news;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.news.NewsDetailsView;

public class NewsDetailsPresenter extends BasePresenter<NewsDetailsView> {

    public NewsDetailsPresenter(NewsDetailsView mvpView) {
        super(mvpView);
    }

    /**
     * Fetches one article by id. The view gets the payload from getJsonData(json, 1) on success,
     * or the Throwable on failure, after the superclass has handled it.
     */
    public void getNewsDetailInfo(Context context,String id) {
        addSubscription(NewCommonAclient.getApiService(context).getNewsDetailInfo(id), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.onGetNewsDetailInfoSuccess(MyJsonUtils.getJsonData(json,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetNewsDetailInfoError(e);
            }
        });
    }

    /**
     * Sends the comment text for article id together with aid. The unparsed server reply is handed
     * to sendCommentsSuccess.
     */
    public void sendComments(Context context, String id, String comments, String aid) {
        addSubscription(NewCommonSclient.getApiService(context).sendNewsPing(id,comments,aid), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.sendCommentsSuccess(json);
            }

            // The superclass handling runs first, then the view is told. No exception is
            // forwarded, so the view cannot tell why the comment failed.
            @Override
            protected void onError() {
                super.onError();
                mvpView.sendCommentsError();
            }
        });
    }

    /**
     * Sends a like for article id on behalf of userId. The response string goes to the view
     * without parsing.
     */
    public void sendPraise(Context context, String id, String userId) {
        addSubscription(NewCommonSclient.getApiService(context).clickNewsZ(id,userId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.sendPraiseSuccess(json);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.sendPraiseError();
            }
        });
    }

    /**
     * Likes a single comment identified by id. Unlike sendPraise, no user id is passed to the
     * service.
     */
    public void sendCommentLaud(Context context,String id) {
        addSubscription(NewCommonSclient.getApiService(context).sendCommentLaud(id), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String json) {
                mvpView.sendCommentLaudSuccess(json);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.sendCommentLaudError();
            }
        });
    }
}
