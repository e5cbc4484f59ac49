package com.velsabex.qichetong.base;

import rx.Subscriber;

/**
 * Hands each reply to onSuccess. A reply that arrives wrapped in ResultResponse is unwrapped to
 * its data first. A failure is printed and then reported through onError().
 */
public abstract class SubscriberCallBack<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onError();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(T t) {
        if (t instanceof ResultResponse) {
            onSuccess((T) ((ResultResponse) t).data);
        } else {
            onSuccess(t);
        }
    }

    protected abstract void onSuccess(T data);

    protected void onError() {
    }
}
