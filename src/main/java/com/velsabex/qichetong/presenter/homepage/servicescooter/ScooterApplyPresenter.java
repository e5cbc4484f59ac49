/*
 * Feeds the scooter-rental entry screen with three independent requests: banner images, whether a
 * store in an area has rental vehicles, and the user's latest rental order. Each goes through
 * NewCommonAclient's API service and addSubscription. Each SubscriberCallBack maps success and
 * failure onto a matching pair of view methods.
 */
package com.velsabex.qichetong.presenter.homepage.servicescooter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.servicescooter.ScooterApplyView;

public class ScooterApplyPresenter extends BasePresenter<ScooterApplyView> {
    public ScooterApplyPresenter(ScooterApplyView mvpView) {
        super(mvpView);
    }

    //获取轮播图
    public void getBannerList(Context context){
        // The banner request always passes the fixed argument "9", and the response goes to the
        // view unparsed.
        addSubscription(NewCommonAclient.getApiService(context).getBannerList("9"), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetBannerSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetBannerError(e);
            }
        });
    }

    //查询门店是否有租赁车辆
    public void shopIsExistRentalCar(Context context,String area){
        // The area string is sent unchanged, and the view receives the raw response.
        addSubscription(NewCommonAclient.getApiService(context).shopIsExistRentalCar(area), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onShopIsExistRentalCarSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onShopIsExistRentalCarError(e);
            }
        });
    }

    //获取最新的租车订单
    public void getNewRentalCarOrder (Context context) {
        // The user identifier is read through MyJsonUtils.getJsonUserLogicId with the key
        // "logicid" when the call is made, so the caller passes only a Context.
        addSubscription(NewCommonAclient.getApiService(context).getNewRentalCarOrder(MyJsonUtils.getJsonUserLogicId(context, "logicid"))
                , new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
                mvpView.onGetNewRentalCarOrderSuccess((MyJsonUtils.getJsonData(data,1)));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetNewRentalCarOrderError(e);
            }
        });
    }

}
