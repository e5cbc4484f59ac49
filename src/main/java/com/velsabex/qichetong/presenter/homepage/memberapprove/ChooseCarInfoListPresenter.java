/*
 * Sends three car-related member requests through the API service from NewCommonSclient and hands
 * the raw string reply or the failure to the ChooseCarInfoListView. Each request is wrapped in a
 * SubscriberCallBack and registered with addSubscription. registerMemberCar reads the caller's
 * identity from SharedPreferencesUtil and CommonUtil using the given Context, while the other two
 * use the no-argument service and preference getters. The methods keep no state between them and
 * do not use each other's results.
 */
package com.velsabex.qichetong.presenter.homepage.memberapprove;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.view.homepage.memberapprove.ChooseCarInfoListView;

public class ChooseCarInfoListPresenter extends BasePresenter<ChooseCarInfoListView> {
    public ChooseCarInfoListPresenter(ChooseCarInfoListView mvpView) {
        super(mvpView);
    }



    /**
     * The name sent to the server depends on SharedPreferencesUtil.isVerfiy: when it is true the
     * app name is sent, otherwise the stored true name. Every argument is a positional String, so
     * the order here must match the service declaration exactly or fields land in the wrong slots.
     */
    public void registerMemberCar(Context mContext,String vin,String brand,String series,String model,String engine,String year,String provinceId,String cityId) {

        addSubscription(NewCommonSclient.getApiService(mContext).registerMemberCar(
                CommonUtil.getLoginMobile(mContext),
                SharedPreferencesUtil.isVerfiy(mContext) ? SharedPreferencesUtil.getAppName(mContext):SharedPreferencesUtil.getTrueName(mContext),
                vin,
                brand,
                series,
                model,
                CommonUtil.CheckLogin(mContext),
                SharedPreferencesUtil.getRecommendId(mContext),
                MyToolsUtil.getChannelName(),
                engine,
                year,
                provinceId,
                cityId
        ), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String baseBean) {
                mvpView.onRegisterMemberCarSuccess(baseBean);
            }

            // The base handling runs first, then the Throwable itself goes to the view so it can
            // tell failure kinds apart.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onRegisterMemberCarError(e);
            }
        });

    }

    /**
     * The JSON is forwarded unchanged, so the caller must build it in the shape the server
     * expects.
     */
    public void memberCarUpdate(String updateCarJson) {
        addSubscription(NewCommonSclient.getApiService().memberCarUpdate(
                updateCarJson
        ), new SubscriberCallBack<String>() {


            @Override
            protected void onSuccess(String baseBean) {
                mvpView.onMemberCarUpdateSuccess(baseBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onMemberCarUpdateError();
            }
        });
    }

    /**
     * Empty strings fill the slots this screen does not supply, and the five images are passed
     * exactly as given. Because all values are positional, inserting or dropping one shifts every
     * later field.
     */
    public void SendApprInfo(String carNo,String image1,String image2,String image3,String image4,String image5) {
        addSubscription(NewCommonSclient.getApiService().sendApprInfo(
                "",
                carNo,
                "",
                "",
                SharedPreferencesUtil.getRecommendId(),
                SharedPreferencesUtil.getUserPhone(),
                "",
                SharedPreferencesUtil.getUserLogicId(),
                "",
                "",
                "",
                MyToolsUtil.getChannelName(),
                image1,
                image2,
                image3,
                image4,
                image5
        ), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String baseBean) {
                // A null reply would throw here, before the view is told.
                Logger.i(baseBean.toString());
                mvpView.onSendapprinfo(baseBean);
            }

            // This overrides the no-argument error hook, so the view receives no Throwable and can
            // only report a generic failure.
            @Override
            protected void onError() {
                super.onError();
                mvpView.onSendapprinfoError();
            }
        });
    }
}
