/*
 * Loads the wash-car list for a WashCarView with one NewCommonAclient request registered through
 * addSubscription. The reply is reduced by MyJsonUtils.getData before it reaches the view. A
 * failure goes to the base callback's onError and then to the view.
 */
package com.velsabex.qichetong.presenter.mine.washcar;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.mine.washcar.WashCarView;

public class WashCarPresenter extends BasePresenter<WashCarView> {
    public WashCarPresenter(WashCarView view) {
        super(view);
    }

    public void getWashCarList(String param){
        addSubscription(NewCommonAclient.getApiService().getWashCarList(param), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String result) {
                mvpView.onGetWashCarListSuccess(MyJsonUtils.getData(result, 1, false));
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs before the view hears of the failure, so keep this order when
                // editing.
                super.onError(e);
                mvpView.onGetWashCarListError(e);
            }
        });
    }

}
