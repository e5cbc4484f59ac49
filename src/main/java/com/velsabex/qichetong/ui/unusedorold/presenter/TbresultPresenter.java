/*
 * Fetches a result for one bxnumber, keyed by company, user and member identifiers, from the
 * CommonAclient service and reports it to the view as the raw response string.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.TbresultView;

public class TbresultPresenter extends BasePresenter<TbresultView> {

  public TbresultPresenter(TbresultView mvpView) {
    super(mvpView);
  }

  public void getBxResult(Context context, String bxnumber, String company_erpkey, String user_logicid, String member_erpkey){
    addSubscription(CommonAclient.getApiService(context).bxResult(bxnumber,company_erpkey,user_logicid,member_erpkey), new SubscriberCallBack<String>() {
      @Override
      protected void onSuccess(String response) {
        mvpView.onGetResult(response);
      }

      @Override
      protected void onError() {
        // The base handler runs before the view is told, and the view's onError receives no
        // details of the failure.
        super.onError();
        mvpView.onError();
      }
    });
  }

}
