/*
 * Sends and loads a member's car for an EditCarView. editCarInfo posts through a context-bound
 * NewCommonSclient service and passes getJsonData(result, 1) on. getMemberCarByCarKey reads
 * through NewCommonAclient and passes the raw reply.
 */
package com.velsabex.qichetong.presenter.publicmodule;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.publicmodule.EditCarView;

public class EditCarPresenter extends BasePresenter<EditCarView> {
    public EditCarPresenter(EditCarView view) {
        super(view);
    }

    public void editCarInfo(Context context, String param){
        // The method named editCarInfo calls the saveMemberCar endpoint.
        addSubscription(NewCommonSclient.getApiService(context).saveMemberCar(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onEditCarSuccess(MyJsonUtils.getJsonData(result,1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onEditCarError(e);
            }
        });
    }

    public void getMemberCarByCarKey(String param){
        addSubscription(NewCommonAclient.getApiService().getMemberCarByCarKey(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetMemberCarByCarKeySuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The view's error callback takes no argument, so only the base callback's onError
                // sees the Throwable.
                mvpView.onGetMemberCarByCarKeyError();
            }
        });
    }

}
