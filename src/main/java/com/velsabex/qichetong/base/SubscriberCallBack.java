package com.velsabex.qichetong.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rx.Subscriber;

/**
 * Hands each reply to onSuccess. A reply that arrives wrapped in ResultResponse is unwrapped to
 * its data first, unless the subscriber is typed on ResultResponse itself. A failure is printed
 * and then reported through onError().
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
        if (t instanceof ResultResponse && !expectsEnvelope()) {
            onSuccess((T) ((ResultResponse) t).data);
        } else {
            onSuccess(t);
        }
    }

    protected abstract void onSuccess(T data);

    private boolean expectsEnvelope() {
        Class<?> c = getClass();
        while (c.getSuperclass() != SubscriberCallBack.class) {
            c = c.getSuperclass();
        }
        Type type = c.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return false;
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        return arg instanceof Class && ResultResponse.class.isAssignableFrom((Class<?>) arg);
    }

    protected void onError() {
    }
}
