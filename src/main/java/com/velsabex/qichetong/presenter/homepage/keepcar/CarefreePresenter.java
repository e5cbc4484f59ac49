/*
 * Presenter for the carefree maintenance screen, reporting to CarefreeView. It fetches the user's
 * default car, checks whether a yearly free-plan user exists for a vehicle, and submits an
 * activity application. Each call registers one request plus a SubscriberCallBack through
 * addSubscription. The default-car lookup and the check go through NewCommonAclient, while the
 * application goes through NewCommonSclient. Each call stands alone, and no state is kept between
 * them.
 */
package com.velsabex.qichetong.presenter.homepage.keepcar;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.view.homepage.keepcar.CarefreeView;

public class CarefreePresenter extends BasePresenter<CarefreeView>{

        public CarefreePresenter(CarefreeView mvpView) {
            super(mvpView);
        }

        /**
         * 查询默认车
         * @param context
         * @param jsonParams
         */
        public void getDefaultCarInfo(Context context, String jsonParams) {
            // The raw response goes to onDefaultCarSuccess unchanged. super.onError(e) runs before
            // the exception is passed to onDefaultCarError.
            addSubscription(NewCommonAclient.getApiService(context).getDefaultCar(jsonParams), new SubscriberCallBack<String>() {

                @Override
                protected void onSuccess(String response) {
                    mvpView.onDefaultCarSuccess(response);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mvpView.onDefaultCarError(e);
                }
            });
        }


        //判断是否存在包年免费用户
        public void getCpmpact(Context context,String number,String member_erpkey,String vin){
            // The member key sent is read from SharedPreferencesUtil with the given context at
            // call time. CommonUtil.CheckLogin(context) is appended as the last request value.
            // Errors reach onCampactError through the no-argument onError, so no exception is
            // passed on.
            addSubscription(NewCommonAclient.getApiService(context).getCpmpact2(number,
                     SharedPreferencesUtil.getMemberErpKey(context),
                    vin, CommonUtil.CheckLogin(context)), new SubscriberCallBack<String>() {
                @Override
                protected void onSuccess(final String response) {
                    mvpView.onCampactSuccess(response);
                }

                @Override
                protected void onError() {
                    super.onError();
                    mvpView.onCampactError();
                }
            });

        }

        //活动申请
        public void sendFreeIndex(Context context,String controller,String time,String memberErpKey,
                                  String number,String agree,String erpkey){
            // memberErpKey, number, agree and erpkey are sent in that order, followed by
            // CommonUtil.CheckLogin(context), through NewCommonSclient. The response is logged
            // before onFreeIndexSuccess, and errors reach onFreeIndexError without an exception.
            addSubscription(NewCommonSclient.getApiService(context).sendFreeIndex(memberErpKey
                    , number, agree, erpkey, CommonUtil.CheckLogin(context)), new SubscriberCallBack<String>(){
                @Override
                protected void onSuccess(String response) {
                    Logger.i(response.toString());
                    mvpView.onFreeIndexSuccess(response);

                }
                @Override
                protected void onError() {
                    super.onError();
                    mvpView.onFreeIndexError();
                }

            });
        }


    }
