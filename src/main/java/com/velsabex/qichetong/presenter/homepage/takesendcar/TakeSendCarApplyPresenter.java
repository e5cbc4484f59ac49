/*
 * Sends the two take/send-car requests for the apply screen and relays each reply to the
 * TakeSendCarApplyView held as mvpView. Each method builds a request from NewCommonAclient's API
 * service and hands it to addSubscription together with a SubscriberCallBack. On success the
 * callback forwards the raw String result; on failure it runs the base onError before the matching
 * view error method. The two calls share no state, so their order is up to the screen.
 */
package com.velsabex.qichetong.presenter.homepage.takesendcar;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.view.homepage.takesendcar.TakeSendCarApplyView;

public class TakeSendCarApplyPresenter extends BasePresenter<TakeSendCarApplyView> {
    public TakeSendCarApplyPresenter(TakeSendCarApplyView mvpView) {
        super(mvpView);
    }

    /**
     * 获取提示框内容
     */
    public void getPromptContent(Context mContext, String type, String ordercode) {
        // The CheckLogin result travels as a third argument after type and ordercode.
        addSubscription(NewCommonAclient.getApiService(mContext).getTakeGiveCarPromptContent(type, ordercode, CommonUtil.CheckLogin(mContext)), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onPromptContentSuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                // The base handler runs first, so the view learns of the error only after it.
                super.onError(ex);
                mvpView.onPromptContentError(ex);
            }
        });
    }

    /**
     * 检测申请
     *
     * @param mContext
     * @param ordercode
     * @param biztype
     * @param starttime
     * @param Longer
     */
    public void checkApply(Context mContext, String ordercode, String biztype,String starttime, String Longer) {
        // All four values go through unchanged as Strings; nothing is checked or converted here.
        addSubscription(NewCommonAclient.getApiService(mContext).checkApply(ordercode,biztype,starttime,Longer), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onCheckApplySuccess(result);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                mvpView.onCheckApplyError(ex);
            }
        });
    }

}
