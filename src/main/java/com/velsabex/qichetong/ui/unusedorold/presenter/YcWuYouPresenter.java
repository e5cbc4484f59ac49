/*
 * Loads a list for one member from the CommonAclient service. It passes the raw response to the
 * view's getYcInfo, or calls getError after the base error handling.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.YcWuyouView;

public class YcWuYouPresenter extends BasePresenter<YcWuyouView> {

  public YcWuYouPresenter(YcWuyouView mvpView) {
    super(mvpView);
  }

  public void getYcwyList(Context context, String member_erpkey){
    addSubscription(CommonAclient.getApiService(context).getYcWyList(member_erpkey), new SubscriberCallBack<String>() {
      @Override
      protected void onSuccess(String response) {
        mvpView.getYcInfo(response);
      }

      @Override
      protected void onError() {
        // The base handler runs before the view is notified, and no error detail reaches the view.
        super.onError();
        mvpView.getError();
      }
    });
  }
}
