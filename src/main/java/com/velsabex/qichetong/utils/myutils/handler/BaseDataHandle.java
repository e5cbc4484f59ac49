/*
 * Base Handler that gives subclasses a context, a params string and one CompositeSubscription
 * gathering every request started through addSubscription, so they can be unsubscribed together.
 */
package com.velsabex.qichetong.utils.myutils.handler;

import android.content.Context;
import android.os.Handler;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 功能描述：发送网络请求的Handler基类，子类按消息编号发起请求
 */
public class BaseDataHandle extends Handler {

    protected Context context;

    protected String params;

    protected CompositeSubscription subscription = new CompositeSubscription();

    /**
     * 在io线程请求，在主线程回调
     */
    public void addSubscription(Observable observable, Subscriber subscriber) {
        // The Subscription that subscribe returns goes into the shared composite rather than back
        // to the caller.
        subscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
