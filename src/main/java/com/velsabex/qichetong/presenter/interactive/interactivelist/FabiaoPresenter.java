/*
 * Backs the interactive list screen. It fetches the hot-topic list and the announcement list,
 * toggles follow state and sends likes; each is one request whose raw reply string goes to a
 * FaBiaoView callback. Every failure except a like reports through the same Error() callback, so
 * the view cannot tell which of those requests failed. The like call carries a row position
 * through to its reply.
 */
package com.velsabex.qichetong.presenter.interactive.interactivelist;

import android.content.Context;

import com.velsabex.qichetong.base.ApiService;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.interactive.interactivelist.FaBiaoView;

public class FabiaoPresenter extends BasePresenter<FaBiaoView>
{


    public FabiaoPresenter(FaBiaoView mvpView) {
        super(mvpView);
    }


    /*取热点列表*/
    public void getHudongList(Context context, String pageNum,String userid ) {
        addSubscription(NewCommonAclient.getApiService(context).getHDList(pageNum,userid), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getHudong(s);

            }
            @Override
            protected void onError() {
                super.onError();
                mvpView.Error();
            }

        });
    }

    /*取公告列表*/
    public void getGgList(Context context,String userId) {
        addSubscription(NewCommonAclient.getApiService(context).getGgList(userId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGonggaoReturn(s);
            }
            @Override
            protected void onError() {
                super.onError();
                mvpView.Error();
            }

        });
    }

    /*切换关注状态：已关注则取消关注，否则关注*/
    public void toggleAttention(Context context, String userId, String cId, boolean isFollow) {
        ApiService apiService = NewCommonSclient.getApiService(context);
        // isFollow is the current state: true sends cancelAttention and false sends payAttention.
        // Both replies go to onAttentionToggle without isFollow, so the view must read the reply
        // to learn the new state.
        addSubscription(isFollow ? apiService.cancelAttention(userId, cId) : apiService.payAttention(userId, cId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onAttentionToggle(s);
            }
            @Override
            protected void onError() {
                super.onError();
                mvpView.Error();
            }

        });
    }

    /*
    * 点赞
    * */
    public void clickZan(Context context, String fid, String userId, final int pos)
    {
        // pos is captured by the anonymous callback, which is why it is final, and it is handed
        // back unchanged with the reply so the view knows which row the like belongs to.
        addSubscription(NewCommonAclient.getApiService(context).clickZ(fid,userId), new SubscriberCallBack<String>()
        {
            @Override

            protected void onSuccess(String s)
            {
                mvpView.clickZan(s,pos);
            }
            @Override
            protected void onError()
            {
                super.onError();
                mvpView.clickError();
            }
        });
    }

}
