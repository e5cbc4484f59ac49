/*
 * Backs a settings screen with two independent requests. getVersion asks the NewCommonAclient
 * service for version data using a login string, and logout calls the NewCommonSclient service.
 * Each one logs the raw response with Logger before passing it to the view. Failures reach the
 * view through separate no-argument hooks, Error and onLogoutError.
 */
package com.velsabex.qichetong.presenter.mine.setting;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.mine.setting.versionCodeView;

public class versionCodePresenter extends BasePresenter<versionCodeView> {
    public versionCodePresenter(versionCodeView mvpView) {
        super(mvpView);
    }

    public void getVersion(Context mContext, String login) {
        // login is forwarded as-is to getVersionCode. The caller supplies it; the presenter does
        // not read it from the context.
        addSubscription(NewCommonAclient.getApiService(mContext).getVersionCode(login), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                Logger.i(data.toString());
                mvpView.onGetVersionCode(data);
            }

            // Only the no-argument hook is overridden here, so the view's Error callback gets no
            // exception.
            @Override
            protected void onError() {
                super.onError();
                mvpView.Error();
            }
        });
    }

    public void logout() {
        // This calls the no-argument getApiService() on NewCommonSclient, so logout needs no
        // Context and sends no parameters.
        addSubscription(NewCommonSclient.getApiService().logout(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                Logger.i(data.toString());
                mvpView.onLogout(data);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onLogoutError();
            }
        });
    }
}
