/*
 * Backs the video-news posting screen: it requests an STS token, loads the available video styles
 * and submits a video post. Each result is passed as a raw string to a SomethingNewsView. The
 * token and submission calls go through NewCommonSclient, whose API service is built on every call
 * from an access key id and a secret key id; the style list goes through CommonAclient with a
 * context. Each error path runs the base onError first and then the view's matching error
 * callback.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.SomethingNewsView;

public class SomethingNewsPresenter extends BasePresenter<SomethingNewsView> {

    public SomethingNewsPresenter(SomethingNewsView mvpView) {
        super(mvpView);
    }

    /**
     * A new API service is built from the two key strings on each call; the response is logged
     * with Logger and then forwarded unparsed to onGetvInfo.
     */
    public void GetSToken(String ACCESS_KEY_ID,String SECRET_KEY_ID){
        addSubscription(NewCommonSclient.getApiService(ACCESS_KEY_ID,SECRET_KEY_ID).StsToken(""), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                Logger.i(s);
                mvpView.onGetvInfo(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onGetvInfoError();
            }
        });
    }

    /**
     * Fetches the video style list; the caller receives the raw string through getVideoStyle and
     * must parse it.
     */
    public void getVstyle(final Context context){
        addSubscription(CommonAclient.getApiService(context).getVideoStyle(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getVideoStyle(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getvError();
            }
        });
    }
    /**
     * Forwards event code, ticket, content, title and style id to SendsnewsVideo in that order;
     * the success reply is logged and then given to sendVideo.
     */
    public void SendvInfo(String ACCESS_KEY_ID,String SECRET_KEY_ID,String Event_Code,String ticket,String Event_Content,String strTitle,String strStyleId){
        addSubscription(NewCommonSclient.getApiService(ACCESS_KEY_ID, SECRET_KEY_ID).SendsnewsVideo(Event_Code, ticket, Event_Content, strTitle, strStyleId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                Logger.i(s.toString());
                mvpView.sendVideo(s);
            }

            @Override
            protected void onError() {
                // Base error handling runs first, and then sError tells the view that the post
                // failed.
                super.onError();
                mvpView.sError();
            }
        });
    }
}
