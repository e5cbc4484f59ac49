/*
 * Connects the health fragment to its layout. The constructor finds twelve views under the given
 * root, stores them in the target's fields, and sends clicks on the number row, the time row and
 * the button to the target's onClick. The three clicked views are also kept in this class so
 * unbind can remove their listeners after it nulls the target's fields. Without that, the views
 * would still reach the fragment through the anonymous listeners. The constructor must finish
 * before unbind is called, and unbind may run only once.
 */
package com.velsabex.qichetong.ui.homepage.fragment.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class HealthFragment_ViewBinding<T extends HealthFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the listener set on this view; the same holds for
     * timeRelativeView and buttonView below.
     */
    private View numberRelativeView;

    private View timeRelativeView;

    private View buttonView;

    @UiThread
    public HealthFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The untyped lookup is kept apart from the typed cast because the same view is needed
        // both for the field and for the listener. The message names both uses, so a missing id
        // points to either one.
        view = Utils.findRequiredView(source, R.id.toubao_relative_number, "field 'number_relative' and method 'onClick'");
        target.number_relative = Utils.castView(view, R.id.toubao_relative_number, "field 'number_relative'", RelativeLayout.class);
        numberRelativeView = view;
        // The debouncing listener filters out rapid repeated clicks. Each of the three listeners
        // passes the clicked view to the same onClick, which can tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.number_tv = Utils.findRequiredViewAsType(source, R.id.toubao_txt_number, "field 'number_tv'", TextView.class);
        target.shop_relative = Utils.findRequiredViewAsType(source, R.id.toubao_relative_shop, "field 'shop_relative'", RelativeLayout.class);
        target.shop_tv = Utils.findRequiredViewAsType(source, R.id.toubao_txt_shop, "field 'shop_tv'", TextView.class);
        target.series_relative = Utils.findRequiredViewAsType(source, R.id.toubao_relative_series, "field 'series_relative'", RelativeLayout.class);
        target.series_tv = Utils.findRequiredViewAsType(source, R.id.toubao_txt_series, "field 'series_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toubao_relative_time, "field 'time_relative' and method 'onClick'");
        target.time_relative = Utils.castView(view, R.id.toubao_relative_time, "field 'time_relative'", RelativeLayout.class);
        timeRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.toubao_time, "field 'time_tv'", TextView.class);
        // phone_relative is only stored, with no click listener, unlike the number row and the
        // time row.
        target.phone_relative = Utils.findRequiredViewAsType(source, R.id.toubao_relative_phone, "field 'phone_relative'", RelativeLayout.class);
        target.mileage_et = Utils.findRequiredViewAsType(source, R.id.toubao_mileage, "field 'mileage_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.toubao_button, "field 'button' and method 'onClick'");
        target.button = Utils.castView(view, R.id.toubao_button, "field 'button'", Button.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.health_pic = Utils.findRequiredViewAsType(source, R.id.health_pic, "field 'health_pic'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Fails if unbind has already run, because target is set to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.number_relative = null;
        target.number_tv = null;
        target.shop_relative = null;
        target.shop_tv = null;
        target.series_relative = null;
        target.series_tv = null;
        target.time_relative = null;
        target.time_tv = null;
        target.phone_relative = null;
        target.mileage_et = null;
        target.button = null;
        target.health_pic = null;

        // Listeners are removed after the fields are nulled. These views were all set in the
        // constructor, so they are non-null here.
        numberRelativeView.setOnClickListener(null);
        numberRelativeView = null;
        timeRelativeView.setOnClickListener(null);
        timeRelativeView = null;
        buttonView.setOnClickListener(null);
        buttonView = null;

        this.target = null;
    }
}
