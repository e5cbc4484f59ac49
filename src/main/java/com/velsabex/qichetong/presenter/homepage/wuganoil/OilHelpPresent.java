/*
 * Loads the help content for the oil feature and passes it, or the failure, to OilHelpView.
 */
package com.velsabex.qichetong.presenter.homepage.wuganoil;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.wuganoil.OilHelpView;

public class OilHelpPresent extends BasePresenter<OilHelpView> {
    public OilHelpPresent(OilHelpView mvpView) {
        super(mvpView);
    }
    public void getOilHelp(Context context){
        // The caller supplies no parameters here; only the context is used to obtain the service.
        addSubscription(NewCommonAclient.getApiService(context).getOilHelp(), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String jsonStr) {
                // The result is read with getJsonData at index 1, as the share and prompt texts in
                // this package are.
                mvpView.onGetOilHelpSuccess(MyJsonUtils.getJsonData(jsonStr, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetOilHelpError(e);
            }
        });
    }
}
