/*
 * Loads the data a complaint form needs and submits it: branch departments for a shop, the list of
 * complaint types, and the finished complaint. The two lookups go through NewCommonAclient and
 * pass replies through MyJsonUtils.getJsonData with argument 2, while the submission uses
 * NewCommonSclient and hands the raw reply to the view. Each method starts its own request, and
 * results arrive through separate success and error callbacks on the view.
 */
package com.velsabex.qichetong.presenter.mine.complaint;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.complaint.SendComplaintView;

public class SendComplaintPresenter extends BasePresenter<SendComplaintView> {
    public SendComplaintPresenter(SendComplaintView mvpView) {
        super(mvpView);
    }

    //分公司请求
    public void getShopDepartments(Context context, String shopId) {
        // The shop id is the only input; a failure passes its Throwable to the view after the base
        // handler runs.
        addSubscription(NewCommonAclient.getApiService(context).getShopDepartments(shopId), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onShopDepartmentsSuccess(MyJsonUtils.getJsonData(result, 2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onShopDepartmentsError(e);
            }
        });
    }

    //投诉意见类型请求
    public void getComplainTypes(Context mContext){
        // Needs no input apart from the context used to build the service.
        addSubscription(NewCommonAclient.getApiService(mContext).getComplainTypes(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onComplainTypesSuccess(MyJsonUtils.getJsonData(result,2));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onComplainTypesError(e);
            }
        });

    }

    public void sendComplaintInfo(Context context,String jsonobject){
        addSubscription(NewCommonSclient.getApiService(context).sendSendComplaintInfo(jsonobject),
                new SubscriberCallBack<String>() {
                    @Override
                    protected void onSuccess(String model) {
                        Logger.i(model.toString());
                        mvpView.onSendInfoSuccess(model);
                    }

                    // The submission overrides the no-argument onError, so unlike the two lookups
                    // the view gets no Throwable.
                    @Override
                    protected void onError() {
                        super.onError();
                        mvpView.onSendInfoError();
                    }
                });
    }

}
