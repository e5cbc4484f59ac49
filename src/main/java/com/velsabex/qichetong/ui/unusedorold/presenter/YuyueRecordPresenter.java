/*
 * Loads records for one member through a CommonSclient service whose controller and action the
 * caller supplies. It logs the response before handing it to the view, and on failure calls
 * onGetError after the base handling.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.YuyueRecordView;

public class YuyueRecordPresenter extends BasePresenter<YuyueRecordView> {

  public YuyueRecordPresenter(YuyueRecordView mvpView) {
    super(mvpView);
  }
  public void getYuyueList(Context context, String controller,String action, String member_erpkey, String lasttime){
    // member_erpkey and lasttime go to getYuyue unchanged and unchecked. The controller and action
    // only shape the service instance built by CommonSclient.
    addSubscription(CommonSclient.getApiService(context, controller,action).getYuyue(member_erpkey, lasttime), new SubscriberCallBack<String>() {
      @Override
      protected void onSuccess(String response) {
        Logger.i(response.toString());
        mvpView.onGetYuYueSuccess(response);
      }

      @Override
      protected void onError() {
        super.onError();
        mvpView.onGetError();
      }
    });
  }
}
