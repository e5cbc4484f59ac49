/*
 * Requests the pick-up and drop-off order details for one order number and hands the outcome to
 * the attached view. On success the response goes through MyJsonUtils.getJsonData before the view
 * sees it. On failure the view gets the Throwable itself.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.TakeSendCarOrderInfoView;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;

public class TakeSendCarOrderInfoPresenter extends BasePresenter<TakeSendCarOrderInfoView> {

  public TakeSendCarOrderInfoPresenter(TakeSendCarOrderInfoView mvpView) {
    super(mvpView);
  }

  /**
   * 获取接送车订单信息
   */
  public void getTakeSendCarPayInfo(Context activity, String orderno) {
    addSubscription(NewCommonSclient.getApiService(activity).getTakeSendCarPayInfo(orderno), new SubscriberCallBack<String>() {
      @Override
      protected void onSuccess(String response) {
          // The view gets the value extracted by getJsonData with argument 1, not the raw response
          // string.
          mvpView.onTakeSendCarPayInfoSuccess(MyJsonUtils.getJsonData(response,1));
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        mvpView.onTakeSendCarPayInfoError(e);
      }
    });
  }


}
