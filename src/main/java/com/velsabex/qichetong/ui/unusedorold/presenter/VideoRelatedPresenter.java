/*
 * Serves a video detail screen: paged lists of related videos and comments, share recording,
 * likes, new comments and replies to comments. The list calls use CommonAclient with a context,
 * and sharing uses NewCommonSclient. The like, comment and reply calls use a CommonSclient service
 * built from the context plus an event code and a ticket, so the caller must supply both. Every
 * call except sharing passes the raw response string to a VideoRelatedView callback or calls a
 * view error method after base error handling.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.CommonSclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.VideoRelatedView;

public class VideoRelatedPresenter extends BasePresenter<VideoRelatedView> {
    public VideoRelatedPresenter(VideoRelatedView mvpView) {
        super(mvpView);
    }
    /**
     * curPage and perPageCount are passed through as strings; this presenter does no paging
     * arithmetic or range checking.
     */
    public void getVlist(final Context context, String KeyCode, String curPage, String perPageCount){
        addSubscription(CommonAclient.getApiService(context).getRVideoList(KeyCode, curPage, perPageCount), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getVideoList(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getVideoError();
            }
        });
    }
    /**
     * Uses the same paging parameters for comments and delivers the reply through getPinglunList.
     */
    public void getPlist(final Context context, String KeyCode, String curPage, String perPageCount){
        addSubscription(CommonAclient.getApiService(context).getVideoCommentList(KeyCode, curPage, perPageCount), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getPinglunList(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getPError();
            }
        });
    }
    /**
     * The view is never notified here: success is only printed and logged, and failure only gets
     * base error handling.
     */
    public void sendShare(final Context context, String intObjAutoCode, String strKeyCode){
        addSubscription(NewCommonSclient.getApiService(context).sendShare(intObjAutoCode, strKeyCode), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                System.out.println("分享请求返回："+"-----------------------------"+s);
                Logger.i(s.toString());
            }

            @Override
            protected void onError() {
                super.onError();
            }
        });
    }
    /**
     * is_laud is sent exactly as the caller gives it, so the caller decides whether the request
     * likes or unlikes the video.
     */
    public void clickZan(final Context context,String Event_Code, String ticket, String is_laud, String KeyCode){
        addSubscription(CommonSclient.getApiService(context,Event_Code,ticket).videoLaud(is_laud, KeyCode), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.clickZan(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.clickError();
            }
        });
    }
    /**
     * KeyCode, the comment text and strRawTitle go to videoComment in that order; the raw reply is
     * passed to sendPinglun.
     */
    public  void sendP(final Context context,String Event_Code, String ticket, String KeyCode, String strContent, String strRawTitle){
        addSubscription(CommonSclient.getApiService(context,Event_Code,ticket).videoComment( KeyCode, strContent, strRawTitle), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.sendPinglun(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.senError();
            }
        });
    }
    /**
     * replyKeyCode, content and title go to videoReplyComment; success goes to replyComment and
     * failure to replyCommentError.
     */
    public void ReplyComment(final Context context, String Event_Code, String ticket, String replyKeyCode, String content, String title){
        addSubscription(CommonSclient.getApiService(context, Event_Code, ticket).videoReplyComment(replyKeyCode, content, title), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.replyComment(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.replyCommentError();
            }
        });
    }
}
