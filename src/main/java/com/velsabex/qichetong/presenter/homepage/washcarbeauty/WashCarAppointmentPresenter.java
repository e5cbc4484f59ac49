/*
 * Drives the wash-car appointment screen with five independent requests: prompt content, the
 * default car, a help list, the available wash time slots and the order commit. The four lookups
 * go through the NewCommonAclient API service, and only the order commit goes through
 * NewCommonSclient. The prompt content and the slot list pass through MyJsonUtils.getJsonData with
 * argument 1 before reaching the view, while the other replies arrive as raw strings. Each request
 * is registered with addSubscription and answers through its own success and error methods on
 * WashCarAppointmentView.
 */
package com.velsabex.qichetong.presenter.homepage.washcarbeauty;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.NewCommonSclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.homepage.washcarbeauty.WashCarAppointmentView;

public class WashCarAppointmentPresenter extends BasePresenter<WashCarAppointmentView> {
    public WashCarAppointmentPresenter(WashCarAppointmentView mvpView) {
        super(mvpView);
    }

    //获取预约车辆注意内容
    public void getPromptContent(Context context, String url) {
        addSubscription(NewCommonAclient.getApiService(context).getContent(url), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onGetPromptContentSuccess(MyJsonUtils.getJsonData(s, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onGetPromptContentError(e);
            }
        });
    }

    //获取默认车辆信息
    public void getDefaultCarInfo(Context context, String url) {
        addSubscription(NewCommonAclient.getApiService(context).getDefaultCar(url), new SubscriberCallBack<String>() {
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

    public void getHelpList(Context context) {
        // The help request sends the fixed argument "4" instead of a caller-supplied url, so this
        // method takes only the Context.
        addSubscription(NewCommonAclient.getApiService(context).getHelp("4"), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.getHelpSuccess(s);
            }

            // Unlike the other callbacks here, this one overrides the no-argument onError, so the
            // view gets no Throwable; it still calls super first.
            @Override
            protected void onError() {
                super.onError();
                mvpView.onHelpError();
            }
        });
    }

    //获取洗车时间
    public void getWashCarSlotList(Context context, String url) {
        addSubscription(NewCommonAclient.getApiService(context).getWashCarOrderSlot(url), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The slot data is extracted with getJsonData using argument 1, the same as the
                // prompt content, before the view sees it.
                mvpView.onWashCarSlotListSuccess(MyJsonUtils.getJsonData(s, 1));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onWashCarSlotListError(e);
            }
        });
    }

    //提交洗车服务单
    public void commitWashCarOrder(Context context, String url) {
        // The commit goes through NewCommonSclient rather than the NewCommonAclient service used
        // by the lookups above.
        addSubscription(NewCommonSclient.getApiService(context).commitWashCarOrder(url), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onCommitWashCarOrderSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mvpView.onCommitWashCarOrderError(e);
            }
        });
    }

}
