/*
 * Drives a repair-submission screen: it loads service types, help content, times and the user's
 * score, and sends the filled-in repair request. Each method builds a request on an API service,
 * registers it with addSubscription, and forwards the raw response or a bare error signal to a
 * matching view method. Three service clients are used: NewCommonAclient for the lookups,
 * CommonSclient with a caller-chosen controller and action for the submission, and CommonAclient
 * for the score. The methods share no state here.
 */
package com.velsabex.qichetong.ui.unusedorold.presenter;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.CommonSclient;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.ui.unusedorold.view.WeixiuSendView;

public class WeixiuSendPresenter extends BasePresenter<WeixiuSendView> {

  public WeixiuSendPresenter(WeixiuSendView mvpView) {
    super(mvpView);
  }

  /**
   * 获取服务类型
   */
  public void getshopInfo(Context context){
    // Both arguments are fixed at "1", so every call sends the same request for the service-type
    // list.
    addSubscription(NewCommonAclient.getApiService(context).GetShopSpinner(
            "1",
            "1"), new SubscriberCallBack<String>() {
      @Override
      protected void onSuccess(String response) {
        mvpView.OnGetTypeSuccess(response);
      }

      @Override
      protected void onError() {
        super.onError();
        mvpView.OnGetTypeError();
      }
    });
  }

  /**
   * 提交申报信息
   */
  public void SendWeixiu(Context context,String controller,String action,String login_mobile,String erpkey,String vin,String attachment,String videoImage,String video,String employee_erpkey,
                         String shop_erpkey,String slotDate,String cause,String repairItem,String lastdate,String last_mileage,String say,String tel, String brand_erpkey, String model_erpkey,String slotId,String company_erpkey,String user_logic_id){
    // The service is built from the caller's controller and action, and the remaining twenty
    // values are forwarded by position. Since every parameter is a String, this order must match
    // SendWeixiuInfo exactly, or fields land in the wrong slots without a compile error.
    addSubscription(CommonSclient.getApiService(context, controller, action)
            .SendWeixiuInfo(
                    login_mobile,
                    erpkey,
                    vin,
                    attachment,
                    videoImage,
                    video,
                    employee_erpkey,
                    shop_erpkey,
                    slotDate,
                    cause,
                    repairItem,
                    lastdate,
                    last_mileage,
                    say,
                    tel,
                    brand_erpkey,
                    model_erpkey,
                    slotId,
                    company_erpkey,
                    user_logic_id), new SubscriberCallBack<String>() {
      @Override
      protected void onSuccess(String response) {
        mvpView.OnSendWeixiuSuccess(response);
      }

      @Override
      protected void onError() {
        // The base handler runs first, then the view is told the submission failed, with no cause
        // attached.
        super.onError();
        mvpView.OnSendWeixiuError();
      }
    });
  }

  public void getWHelpList(Context context){
    // The help request is fixed to "1", and the response is logged before the view gets it.
    addSubscription(NewCommonAclient.getApiService(context).getHelp("1"), new SubscriberCallBack<String>() {
      @Override
      protected void onSuccess(String response) {
        Logger.i(response.toString());
        mvpView.onGetWeixiuHelpSuccess(response);
      }

      @Override
      protected void onError() {
        super.onError();
        mvpView.onGetWeixiuHelpError();
      }
    });
  }


  public void getTime(Context context,String type){
    // The type argument is passed to getT unchanged, and the response is logged before the view
    // gets it.
    addSubscription(NewCommonAclient.getApiService(context).getT(type), new SubscriberCallBack<String>() {
      @Override
      protected void onSuccess(String response) {
        Logger.i(response.toString());
        mvpView.onGettime(response);
      }

      @Override
      protected void onError() {
        super.onError();
        mvpView.onGetimeError();
      }
    });
  }

    /**
     *
     * 获取用户保险赠险领取信息
     */
    public void getScore(Context context, String user_logic_id,String member_erpkey){
        // Unlike the other lookups here, this uses CommonAclient, passing user_logic_id before
        // member_erpkey.
        addSubscription(CommonAclient.getApiService(context).getScore(user_logic_id, member_erpkey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String response) {
                Logger.i(response.toString());
                mvpView.getScore(response);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getScoreError();
            }
        });
    }
}
