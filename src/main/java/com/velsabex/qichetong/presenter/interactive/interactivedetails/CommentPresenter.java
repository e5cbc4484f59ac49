/*
 * Backs a comment-detail screen. Each public method sends one network request about the item
 * identified by fid and hands the raw reply string to the matching CommentView callback, or calls
 * an error callback on failure. Requests are registered through addSubscription with a
 * SubscriberCallBack, and each error path runs the base onError before notifying the view. Three
 * clients are involved: NewCommonAclient for the list and like calls, NewCommonSclient for posting
 * a comment, and CommonAclient for the count. The class keeps no fields of its own between calls.
 */
package com.velsabex.qichetong.presenter.interactive.interactivedetails;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.interactive.interactivedetails.CommentView;

public class CommentPresenter  extends BasePresenter<CommentView>
{

    public CommentPresenter(CommentView mvpView)
    {
        super(mvpView);
    }
    /**
     * pageNum and pageSize are forwarded unchanged as strings, so any paging arithmetic is left to
     * the caller.
     */
    public void getPlist(Context context,String fid,String pageNum ,String pageSize)
    {
        addSubscription(NewCommonAclient.getApiService(context).getList(fid,pageNum,pageSize), new SubscriberCallBack<String>()
        {
            @Override
            protected void onSuccess(String s)
            {
                mvpView.getPinglunList(s);
            }
            @Override
            protected void onError()
            {
                super.onError();
                // super.onError() runs before the view is told, so whatever SubscriberCallBack
                // does on failure happens first.
                mvpView.getPError();
            }
        });
    }
    public void ifDianZan(Context context,String fid,String userID)
    {
        addSubscription(NewCommonAclient.getApiService(context).ifDianzan(fid,userID), new SubscriberCallBack<String>()
        {
            @Override

            protected void onSuccess(String s)
            {
                mvpView.ifZan(s);
            }
            @Override
            protected void onError()
            {
                super.onError();
                // Shares numError with getNum, so this callback alone does not tell the view which
                // of the two requests failed.
                mvpView.numError();
            }
        });
    }

    public void clickZan(Context context, String fid, String userId)
    {
        addSubscription(NewCommonAclient.getApiService(context).clickZ(fid,userId), new SubscriberCallBack<String>()
        {
            @Override

            protected void onSuccess(String s)
            {
                mvpView.clickZan(s);
            }
            @Override
            protected void onError()
            {
                super.onError();
                mvpView.clickError();
            }
        });
    }

    public void sendP(Context context,String fid,String content,String userId)
    {
        // Posting a comment goes through NewCommonSclient, not the NewCommonAclient used by the
        // read and like calls.
        addSubscription(NewCommonSclient.getApiService(context).sendPing(fid,content,userId), new SubscriberCallBack<String>()
        {
            @Override
            protected void onSuccess(String s)
            {
                mvpView.sendPinglun(s);
            }
            @Override
            protected void onError()
            {
                super.onError();
                mvpView.senError();
            }
        });
    }

    public void getNum(Context context,String fid)
    {
        // The count is the only request here made through CommonAclient.
        addSubscription(CommonAclient.getApiService(context).getNumber(fid), new SubscriberCallBack<String>()
        {
            @Override

            protected void onSuccess(String s)
            {
                mvpView.getNum(s);
            }
            @Override
            protected void onError()
            {
                super.onError();
                mvpView.numError();
            }
        });
    }




}
