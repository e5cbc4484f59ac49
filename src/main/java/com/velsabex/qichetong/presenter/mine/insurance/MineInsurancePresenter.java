/*
 * Fetches vehicle data for a person through the Aclient API service, unwraps the response with
 * MyJsonUtils, and hands the result to the MineInsuranceView, or tells the view of failure.
 */
package com.velsabex.qichetong.presenter.mine.insurance;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.insurance.MineInsuranceView;

public class MineInsurancePresenter extends BasePresenter<MineInsuranceView> {

    public MineInsurancePresenter(MineInsuranceView mvpView) {
        super(mvpView);
    }

    /**
     * typ, trueName and custom_phone go to the service unchanged, and the subscription is
     * registered through addSubscription from BasePresenter.
     */
    public void getVehicle(Context context,String typ,String trueName,String custom_phone) {
        addSubscription(NewCommonAclient.getApiService(context).getVehicle(typ,trueName,custom_phone)
                ,new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        // The view never sees the raw response string, only the Object that
                        // getJsonData extracts when given the argument 1.
                        Object data = MyJsonUtils.getJsonData(result, 1);

                        mvpView.getVehicle(data);
                    }

                    @Override
                    protected void onError() {
                        // This overrides the no-argument onError, so getVehicleError receives no
                        // Throwable; the base handling still runs before the view is notified.
                        super.onError();
                        mvpView.getVehicleError();
                    }
                });
    }
}
