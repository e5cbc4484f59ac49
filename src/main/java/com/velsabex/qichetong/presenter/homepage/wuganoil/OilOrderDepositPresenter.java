/*
 * Loads a list of oil card top-up orders and forwards it, or the failure, to OilOrderDepositView.
 */
package com.velsabex.qichetong.presenter.homepage.wuganoil;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.wuganoil.OilOrderDepositView;

public class OilOrderDepositPresenter extends BasePresenter<OilOrderDepositView> {
    public OilOrderDepositPresenter(OilOrderDepositView mvpView) {
        super(mvpView);
    }

    /**
     * 获取油卡充值列表
     * @param paramsStr
     */
    public void getOilOrderDepositList(Context context, String paramsStr){
        // The service method name starts with a capital G; paramsStr is passed through as given,
        // so any paging or filter values must already be in it.
        addSubscription(NewCommonAclient.getApiService(context).GetOilOrderDepositList(paramsStr), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                // The list is read with index 0, unlike the card and amount lists, which use 2.
                mvpView.onGetOilOrderDepositListSuccess(MyJsonUtils.getJsonData(jsonStr, 0));
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs before the view's error callback.
                super.onError(e);
                mvpView.onGetOilOrderDepositListError(e);
            }
        });
    }
}
