/*
 * Drives the maintenance-appointment screen. It loads the shop spinner, advisers, time slots, the
 * default car, prompt text and help entries, and submits the booking form. Each method registers
 * one API call with addSubscription and routes its success or failure to a matching
 * BaoyangTimeView callback. The methods share no state beyond the view, so the screen decides
 * their order, for example which shop ids and date it passes to getUpKeepFormInfo.
 */
package com.velsabex.qichetong.presenter.homepage.upkeepappointment;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.upkeepappointment.BaoyangTimeView;

public class BaoyangTimePresenter extends BasePresenter<BaoyangTimeView> {
    public BaoyangTimePresenter(BaoyangTimeView mvpView) {
        super(mvpView);
    }

    /**
     * Sends the fixed arguments "1" and "2" to GetShopSpinner and passes the raw response string
     * to the view's getMenDian.
     */
    public void getshopsInfo(Context context){
        addSubscription(NewCommonAclient.getApiService(context).GetShopSpinner("1",
                "2"), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getMenDian(s);
            }

            // This callback overrides the no-argument onError, so getMenDianError gets no
            // throwable to inspect, unlike the methods that override onError(Throwable).
            @Override
            protected void onError() {
                super.onError();
                mvpView.getMenDianError();
            }
        });
    }

    /**
     * Both ids and date go unchanged to getMaintenanceAdvisers, and the raw response string goes
     * to onUpKeepFormInfoSuccess without any JSON extraction.
     */
    public void getUpKeepFormInfo(Context context,String ids,String date){
        addSubscription(NewCommonAclient.getApiService(context).getMaintenanceAdvisers(ids,date),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onUpKeepFormInfoSuccess(s);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onUpKeepFormInfoError(t);
                    }
                });
    }

    /**
     * Inside the callback, the parameter s shadows this method's s, so onSuccess logs and forwards
     * the response, not the request argument.
     */
    public void getTime(Context context,String s){
        addSubscription(NewCommonAclient.getApiService(context).getT(s), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // Logs the full raw response before handing it to the view.
                Logger.i(s.toString());
                mvpView.getBaoyangTime(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getBaoyangTimeError();
            }
        });
    }

    /**
     * Both this presenter and UpKeepBySelfPresenter make the same default-car request, and both
     * pass the raw string to onDefaultCarSuccess.
     */
    public void getDefaultCarInfo(Context context,String userId){
        addSubscription(NewCommonAclient.getApiService(context).getDefaultCar(userId),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.onDefaultCarSuccess(s);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mvpView.onDefaultCarError(t);
                    }
                });
    }

    /**
     * As in getTime, the callback's s is the server response. Only the part selected by
     * getJsonData(s, 1) reaches onGetPromptContentSuccess.
     */
    public void getPromptContent(Context context,String s){
        addSubscription(NewCommonAclient.getApiService(context).getContent(s), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetPromptContentSuccess(
                        MyJsonUtils.getJsonData(s,1));
            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mvpView.onGetPromptContentError(t);
            }
        });
    }
    /**
     * 提交数据
     */
    public void SendbyInfo(
            Context context,
            String fulu,
            String UserID,
            String cars,
            String carids,
            String carnum,
            String carkm,
            String name,
            String phone,
            String date,
            String time,
            String Price,
            String ids,
            String menid,
            String orderHourPrice,
            String pickUpCarType,
            String pickUpCarPrice,
            String pickHiddenDate,
            String pickHiddenTime){
        // Unlike the other methods here, this goes through NewCommonSclient. The eighteen strings
        // are passed by position, so their order must match the SendBYInfo declaration, and
        // swapping two same-typed arguments would not be caught at compile time.
        addSubscription(NewCommonSclient.getApiService(context).SendBYInfo(
                fulu,UserID,cars,carids,carnum,carkm,name,phone
                ,date,time,Price,ids,menid,orderHourPrice,pickUpCarType,pickUpCarPrice,
                pickHiddenDate,pickHiddenTime), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // Logs the raw submit response, then hands the same unparsed string to the view's
                // SendInfo.
                Logger.i(s.toString());
                mvpView.SendInfo(s);
            }

            @Override
            protected void onError() {
                super.onError();
                // This uses the no-argument error hook, so SendInfoError cannot tell what kind of
                // failure happened.
                mvpView.SendInfoError();            }
        });
    }

    /**
     * This is the only method here that calls getApiService() with no Context. It sends the fixed
     * first argument "1" along with the caller's s.
     */
    public void getHelpList(String s){
        addSubscription(NewCommonAclient.getApiService().getHelp("1",s),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        mvpView.getHelpSuccess(s);
                    }

                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onHelpError();
                    }
                });
    }
}
