/*
 * Submits a goods comment for a SendGoodsCommentView. The request goes to NewCommonSclient with
 * the caller's context and is registered with addSubscription, and the callback reports either the
 * raw reply or the error to the view.
 */
package com.velsabex.qichetong.presenter.homepage.mall;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.mall.SendGoodsCommentView;

/**
 * 评论页操作类
 */
public class SendGoodsCommentPresenter extends BasePresenter<SendGoodsCommentView>{

    public SendGoodsCommentPresenter(SendGoodsCommentView mvpView) {
        super(mvpView);
    }

    /**
     * 确认提交评论
     */
    public void sendGoodsComment(Context context, String params) {
        addSubscription(NewCommonSclient.getApiService(context).sendCommentInfo(params),
                new SubscriberCallBack<String>() {

                    @Override
                    protected void onSuccess(String result) {
                        // The reply string is forwarded unchanged, so any parsing is left to the
                        // view.
                        mvpView.onSendGoodsComentSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs before the view hears of the failure.
                        super.onError(e);
                        mvpView.onSendGoodsComentError(e);
                    }
                });
    }
}
