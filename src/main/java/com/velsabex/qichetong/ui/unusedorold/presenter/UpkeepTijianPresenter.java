/*
 * Sends three independent requests to the NewCommonAclient service, each with its own pair of view
 * callbacks: the member's cars, the brand list, and a check of mobile, vin and number. They share
 * no state, so they can be called in any order, and each result reaches the view as the unparsed
 * response string.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.UpkeepTijianView;

public class UpkeepTijianPresenter extends BasePresenter<UpkeepTijianView> {

  public UpkeepTijianPresenter(UpkeepTijianView mvpView) {
    super(mvpView);
  }

  public void GetBrandInfoList( Context context,String member_erpkey) {
    addSubscription(NewCommonAclient.getApiService(context).getMyCar(member_erpkey), new SubscriberCallBack<String>() {
      @Override
      protected void onSuccess(String response) {
        // The response is logged at info level before the view handles it. It is already a String,
        // so toString returns it unchanged.
        Logger.i(response.toString());
        mvpView.onGetBrandInfo(response);
      }

      @Override
      protected void onError() {
        super.onError();
        mvpView.onGetBrandInfoError();
      }
    });
  }

  public void GetBInfoList( Context context) {
    addSubscription(NewCommonAclient.getApiService(context).GetBrandInfo(), new SubscriberCallBack<String>() {
      @Override
      protected void onSuccess(String response) {
        mvpView.onGetBInfo(response);
      }

      @Override
      protected void onError() {
        super.onError();
        mvpView.onGetBInfoError();
      }
    });
  }


  public void CheckInfo(Context context,String mobile,String vin,String number) {
    // The three values go to check in the order mobile, vin, number. All are Strings, so swapped
    // arguments would still compile.
    addSubscription(NewCommonAclient.getApiService(context).check(
        mobile,
            vin,
            number), new SubscriberCallBack<String>() {
      @Override
      protected void onSuccess(String response) {
        mvpView.check(response);
      }

      @Override
      protected void onError() {
        super.onError();
        mvpView.checkError();
      }
    });



  }
}
