/*
 * Connects TakeSendCarOrderInfoActivity's ten annotated fields to views in the inflated layout. It
 * routes taps on the cancel, pay and back views to the single onClick method, which switches on
 * the view id. Each lookup resolves an id from the source view and casts it to the field's type. A
 * view missing from the layout or of the wrong type makes the lookup throw, and the description
 * string names the field or method in that error. unbind clears every field, detaches the three
 * listeners and drops the target, so a second unbind throws.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class TakeSendCarOrderInfoActivity_ViewBinding<T extends TakeSendCarOrderInfoActivity> implements Unbinder {
    protected T target;

    /**
     * The three clickable views are kept here only so unbind can remove their listeners.
     */
    private View viewPay;
    private View viewCancle;
    private View viewCommonBack;

    @UiThread
    public TakeSendCarOrderInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
        target.distancePic = Utils.findRequiredViewAsType(source, R.id.take_send_car_order_info_distance_pic, "field 'distancePic'", ImageView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.take_send_car_order_info_distance, "field 'distance'", TextView.class);
        target.pricePic = Utils.findRequiredViewAsType(source, R.id.take_send_car_order_info_price_pic, "field 'pricePic'", ImageView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.take_send_car_order_info_price, "field 'price'", TextView.class);
        target.payPrompt = Utils.findRequiredViewAsType(source, R.id.take_send_car_order_info_pay_prompt, "field 'payPrompt'", TextView.class);
        target.couponPrompt = Utils.findRequiredViewAsType(source, R.id.take_send_car_order_info_coupon_prompt, "field 'couponPrompt'", TextView.class);
        target.prompt = Utils.findRequiredViewAsType(source, R.id.take_send_car_order_info_prompt, "field 'prompt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.take_send_car_order_info_cancle, "field 'cancle' and method 'onClick'");
        target.cancle = Utils.castView(view, R.id.take_send_car_order_info_cancle, "field 'cancle'", TextView.class);
        viewCancle = view;
        // The clicked view p0 is passed through so onClick can tell cancel, pay and back apart by
        // getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pay button uses the same debouncing listener, so a quick double tap sends one click,
        // not two pay requests.
        view = Utils.findRequiredView(source, R.id.take_send_car_order_info_pay, "field 'pay' and method 'onClick'");
        target.pay = Utils.castView(view, R.id.take_send_car_order_info_pay, "field 'pay'", TextView.class);
        viewPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view has no matching field in the activity, only the click method, so it is
        // looked up but never cast or assigned.
        view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
        viewCommonBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so calling it again fails here instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.distancePic = null;
        target.distance = null;
        target.pricePic = null;
        target.price = null;
        target.payPrompt = null;
        target.couponPrompt = null;
        target.prompt = null;
        target.cancle = null;
        target.pay = null;

        // Removing each listener drops the anonymous class's reference to the activity. Without
        // this, the views would keep the activity reachable after unbind.
        viewPay.setOnClickListener(null);
        viewPay = null;
        viewCancle.setOnClickListener(null);
        viewCancle = null;
        viewCommonBack.setOnClickListener(null);
        viewCommonBack = null;

        // A null target marks this binding as released.
        this.target = null;
    }
}
