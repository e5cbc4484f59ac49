/*
 * Requests a used-car list for a UsedCarView by title code. The reply arrives as a parsed List of
 * News rather than a raw String, is logged, and is then passed to the view.
 */
package com.velsabex.qichetong.presenter;

import com.orhanobut.logger.Logger;
import com.velsabex.qichetong.base.AppClient;
import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.model.homepage.news.News;
import com.velsabex.qichetong.view.UsedCarView;

import java.util.List;

public class UsedCarPresenter extends BasePresenter<UsedCarView> {

    public UsedCarPresenter(UsedCarView mvpView) {
        super(mvpView);
    }

    public void getUsedCarList(String titleCode){
        // AppClient needs no Context here; on failure the base onError runs before the view's
        // onError.
        addSubscription(AppClient.getApiService().getUsedCar(titleCode), new SubscriberCallBack<List<News>>() {
            @Override
            protected void onSuccess(List<News> response) {
                Logger.i(response.toString());
                mvpView.onGetUsedCarSuccess(response);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onError();
            }
        });
    }

}
