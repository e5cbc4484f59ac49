/*
 * Drives the VIP sign-in screen. Each of six methods sends one request carrying only userLoginId
 * through NewCommonAclient's no-argument getApiService(), so none of them needs a Context. Replies
 * go unparsed to a matching success callback. Errors use the Throwable overload, so the view
 * receives the cause. The presenter keeps no state of its own, and the calls are independent, so
 * any ordering between them is left to the view.
 */
package com.velsabex.qichetong.presenter.mine.signin;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.signin.SignInView;

public class SignInPresenter extends BasePresenter<SignInView> {
    public SignInPresenter(SignInView mvpView) {
        super(mvpView);
    }

    /**
     * 获取签到信息
     */
    public void getVipSignInMonth(String userLoginId) {
        // The month's sign-in data arrives as a raw string in onGetVipSignInMonthSuccess. Parsing
        // it is the view's job.
        addSubscription(NewCommonAclient.getApiService().getVipSignInMonth(userLoginId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {

                mvpView.onGetVipSignInMonthSuccess(data);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetVipSignInMonthError(e);
            }
        });
    }
    /**
     * 获取签到提醒
     */
    public void getSignTiXing(String userLoginId) {
        // setSignTiXing below sends the same single argument, so no value other than userLoginId
        // travels with either reminder request.
        addSubscription(NewCommonAclient.getApiService().getVipSignTiXing(userLoginId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {

                mvpView.onGetSignTiXingSuccess(data);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetSignTiXingError(e);
            }
        });
    }

    /**
     * 获取会员手机信息
     */
    public void getVipPhoneInfo(String userLoginId) {
        // The reply goes to onGetVipPhoneInfoSuccess as a raw string, with no extraction step.
        addSubscription(NewCommonAclient.getApiService().getVipPhoneInfo(userLoginId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {

                mvpView.onGetVipPhoneInfoSuccess(data);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetVipPhoneInfoError(e);
            }
        });
    }

    /**
     * vip 签到
     */
    public void submitVipSignIn(String userLoginId) {
        // Submitting a sign-in is separate from getVipSignInMonth and getVipQianDaoSign. The
        // presenter neither chains those calls nor refreshes data after a successful submission.
        addSubscription(NewCommonAclient.getApiService().submitVipSignIn(userLoginId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onSubmitVipSignInSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSubmitVipSignInError(e);
            }
        });
    }

    /**
     * 设置签到提醒
     */
    public void setSignTiXing(String userLoginId) {
        // The view learns the outcome only through onSetSignTiXingSuccess or onSetSignTiXingError.
        // The presenter does not re-read the reminder afterwards.
        addSubscription(NewCommonAclient.getApiService().setVipSignTiXing(userLoginId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onSetSignTiXingSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onSetSignTiXingError(e);
            }
        });
    }

    /**
     * VIP签到事件
     */
    public void getVipQianDaoSign(String userLoginId) {
        // Like the other methods here, this forwards userLoginId unchanged and passes the raw
        // reply or the Throwable to its own callbacks.
        addSubscription(NewCommonAclient.getApiService().getVipQianDaoSign(userLoginId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetVipQianDaoSignSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetVipQianDaoSignError(e);
            }
        });
    }
}
