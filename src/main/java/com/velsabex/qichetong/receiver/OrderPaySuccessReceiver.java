/*
 * Turns any broadcast it is registered for into one onSuccess call on the listener given at
 * construction. The Intent's action and extras are never read.
 */
package com.velsabex.qichetong.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 订单支付成功广播接收者，收到后交给Listener处理
 */
public class OrderPaySuccessReceiver extends BroadcastReceiver {

    private Listener listener;

    public OrderPaySuccessReceiver(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With a null listener, the broadcast is ignored.
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public interface Listener {
        void onSuccess();
    }
}
