/*
 * Loads data for the rental screen and passes each response or failure to the ZulinView given to
 * the constructor. Every public method builds one request from
 * NewCommonAclient.getApiService(context), pairs it with a SubscriberCallBack<String> and
 * registers both through addSubscription from BasePresenter. The callbacks then call methods on
 * mvpView. getRule, getReminder and getAnnotation all use the same getContent endpoint; they
 * differ only in the key they send and the view method that gets the result.
 */
package com.velsabex.qichetong.presenter;

import android.content.Context;

import com.velsabex.qichetong.base.BasePresenter;
import com.velsabex.qichetong.base.NewCommonAclient;
import com.velsabex.qichetong.base.SubscriberCallBack;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.view.ZulinView;

public class ZulinPresenter extends BasePresenter<ZulinView> {
    public ZulinPresenter(ZulinView mvpView) {
        super(mvpView);
    }

    public void getDefaultCarInfo(Context context, String s) {
        // The argument s is the request key. Inside onSuccess the name s is shadowed and holds the
        // response body, which goes to the view as an unparsed String.
        addSubscription(NewCommonAclient.getApiService(context).getDefaultCar(s), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onDefaultCarSuccess(s);
            }

            @Override
            public void onError(Throwable e) {
                // This overrides the Throwable variant, so the view gets the exception itself.
                // getOrder and the content methods override the no-argument onError and pass no
                // cause.
                super.onError(e);
                mvpView.onDefaultCarError(e);
            }
        });
    }

    public void getOrder(Context context, String number) {
        addSubscription(NewCommonAclient.getApiService(context).GetZulinOrder(number), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                mvpView.onOrderReturn(s);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.OnGetTypeError();
            }
        });
    }

    public void getRule(Context context, String custKey) {
        addSubscription(NewCommonAclient.getApiService(context).getContent(custKey), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // The content responses go through MyJsonUtils.getJsonData with mode 1 first, so
                // the view gets an Object, not the raw String.
                Object result = MyJsonUtils.getJsonData(s, 1);
                mvpView.onSuccessRule(result);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onErrorRule();
            }
        });
    }

    public void getReminder(Context context, String s) {
        addSubscription(NewCommonAclient.getApiService(context).getContent(s), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                Object result = MyJsonUtils.getJsonData(s, 1);
                mvpView.onSuccessReminder(result);

            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onErrorReminder();
            }
        });
    }

    public void getAnnotation(Context context, String s) {
        addSubscription(NewCommonAclient.getApiService(context).getContent(s), new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String s) {
                Object result = MyJsonUtils.getJsonData(s,1);
                mvpView.onSuccessAnnotation(result);
            }

            @Override
            protected void onError() {
                super.onError();
                mvpView.onErrorAnnotation();
            }
        });
    }
}
