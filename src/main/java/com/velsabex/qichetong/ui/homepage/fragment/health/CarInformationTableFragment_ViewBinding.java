/*
 * Connects the car information table fragment to its layout. The constructor finds a scroll view,
 * five text views, a list view and a button under the given root and stores each one in the
 * matching field of the target fragment. unbind clears those fields again. The constructor must
 * run before the fragment uses any of these fields, and unbind may be called only once.
 */
package com.velsabex.qichetong.ui.homepage.fragment.health;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

/**
 * Holds the fragment from construction until unbind; a null value marks the bindings as already
 * cleared.
 */
public class CarInformationTableFragment_ViewBinding<T extends CarInformationTableFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CarInformationTableFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an error that names the field when the id is missing from the
        // layout or the view has another type, so a layout change shows up at bind time and not
        // later as a null field.
        target.carinfo_scrollview = Utils.findRequiredViewAsType(source, R.id.carinfo_scrollview, "field 'carinfo_scrollview'", ScrollView.class);
        target.car_info_table_series = Utils.findRequiredViewAsType(source, R.id.car_info_table_series, "field 'car_info_table_series'", TextView.class);
        target.car_info_table_mileage = Utils.findRequiredViewAsType(source, R.id.car_info_table_mileage, "field 'car_info_table_mileage'", TextView.class);
        target.car_info_table_brand = Utils.findRequiredViewAsType(source, R.id.car_info_table_brand, "field 'car_info_table_brand'", TextView.class);
        target.car_info_table_date = Utils.findRequiredViewAsType(source, R.id.car_info_table_date, "field 'car_info_table_date'", TextView.class);
        target.car_info_table_number = Utils.findRequiredViewAsType(source, R.id.car_info_table_number, "field 'car_info_table_number'", TextView.class);
        target.car_info_table = Utils.findRequiredViewAsType(source, R.id.car_info_table, "field 'car_info_table'", ListView.class);
        target.start_medical = Utils.findRequiredViewAsType(source, R.id.start_medical, "field 'start_medical'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.carinfo_scrollview = null;
        target.car_info_table_series = null;
        target.car_info_table_mileage = null;
        target.car_info_table_brand = null;
        target.car_info_table_date = null;
        target.car_info_table_number = null;
        target.car_info_table = null;
        target.start_medical = null;

        // Dropping the reference releases the fragment, and any later unbind call then fails the
        // check above.
        this.target = null;
    }
}
