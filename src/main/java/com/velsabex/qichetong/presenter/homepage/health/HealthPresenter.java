/*
 * Loads the default car and a picture for a body position, passing each reply string unchanged to
 * the HealthView held by BasePresenter. The two requests use different clients: getDefaultCarInfo
 * goes through NewCommonAclient, and getImgUrl goes through CommonAclient, each built from the
 * caller's Context. Each request has its own success and error methods on the view, so the two can
 * run independently.
 */
package com.velsabex.qichetong.presenter.homepage.health;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.CommonAclient;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.view.homepage.health.HealthView;

public class HealthPresenter extends BasePresenter<HealthView> {

    private static final String TAG = "ToubaoPresenter";


    //构造方法
    public HealthPresenter(HealthView healthView) {
        super(healthView);
    }

    /**
     * 读取默认车辆信息
     *
     */
    public void getDefaultCarInfo(Context context, String json) {
        addSubscription(NewCommonAclient.getApiService(context).getDefaultCar(json), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String s) {
                mvpView.onDefaultCarSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onDefaultCarError(e);
            }
        });
    }

    /**
     * 通过bodyid获取对应位置图片
     *
     * @param bodyid
     */
    public void getImgUrl(Context context, String bodyid) {
        addSubscription(CommonAclient.getApiService(context).getImgUrl(bodyid), new SubscriberCallBack<String>() {

            @Override
            protected void onSuccess(String s) {
                mvpView.getImgUrl(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.getImgUrlError();
            }
        });
    }


}
