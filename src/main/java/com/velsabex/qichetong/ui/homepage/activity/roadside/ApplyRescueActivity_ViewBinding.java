/*
 * Fills the view fields of an ApplyRescueActivity from its layout. Taps on the car info, rescue
 * type, send and back views go to the activity's onClick(View). Construction is marked for the UI
 * thread and throws if any id is missing or has the wrong type. unbind clears every field it set
 * and removes the four listeners. It may be called only once.
 */
package com.velsabex.qichetong.ui.homepage.activity.roadside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.AddVideoOrImageView;
import com.velsabex.qichetong.ui.publicmodule.view.CarInfoView;
import com.velsabex.qichetong.ui.publicmodule.view.CarNumberInputView;

public class ApplyRescueActivity_ViewBinding<T extends ApplyRescueActivity> implements Unbinder{

    protected T target;
    private View sendBtnView;
    private View rescueTypeView;
    private View commonBackView;
    /**
     * This field shares its name with the activity field target.carInfoView, but it is this
     * binding's own reference, kept only for removing the listener.
     */
    private View carInfoView;

    @UiThread
    public ApplyRescueActivity_ViewBinding(final T target,View source){
        this.target = target;
        View view;

        target.commonTitle = Utils.findRequiredViewAsType(source,R.id.common_title,"field 'commonTitle'", TextView.class);
        target.carNumberInputView = Utils.findRequiredViewAsType(source,R.id.car_number_input_view,"field 'carNumberInputView'",CarNumberInputView.class);

        // The view is bound both as a CarInfoView field and as a click source. The type cast is
        // applied to the view already found rather than to a second lookup.
        view = Utils.findRequiredView(source,R.id.car_info_view,"field 'carInfoView' and method 'onClick'");
        target.carInfoView = Utils.castView(view,R.id.car_info_view,"field 'carInfoView'",CarInfoView.class);
        carInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.locationTitle = Utils.findRequiredViewAsType(source,R.id.location_title,"field 'locationTitle'",TextView.class);
        target.location = Utils.findRequiredViewAsType(source,R.id.location,"field 'location'",TextView.class);

        target.rescueTypeTitle = Utils.findRequiredViewAsType(source,R.id.rescue_type_title,"field 'rescueTypeTitle'",TextView.class);
        // The rescue type text is clickable, but its title above is bound as a plain field with no
        // listener.
        view = Utils.findRequiredView(source,R.id.rescue_type,"field 'rescueType' and method 'onClick'");
        target.rescueType = Utils.castView(view,R.id.rescue_type,"field 'rescueType'", TextView.class);
        rescueTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.descTitle = Utils.findRequiredViewAsType(source,R.id.desc_title,"field 'descTitle'", TextView.class);
        target.descInput = Utils.findRequiredViewAsType(source,R.id.desc_input,"field 'descInput'", EditText.class);

        target.addVideoOrImageView = Utils.findRequiredViewAsType(source,R.id.add_video_or_image_view,"field 'addVideoOrImageView'", AddVideoOrImageView.class);

        target.uploadHint = Utils.findRequiredViewAsType(source,R.id.upload_hint,"field 'uploadHint'",TextView.class);
        // The send button is found once, cast to TextView for the field, and then kept for
        // listener removal.
        view = Utils.findRequiredView(source,R.id.send_btn,"field 'sendBtn' and method 'onClick'");
        target.sendBtn = Utils.castView(view,R.id.send_btn,"field 'sendBtn'",TextView.class);
        sendBtnView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sendHint = Utils.findRequiredViewAsType(source,R.id.send_hint,"field 'sendHint'",TextView.class);

        // The back control has no activity field, so commonBackView is its only handle.
        view = Utils.findRequiredView(source,R.id.common_back,"method 'onClick'");
        commonBackView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        T target = this.target;
        // target is null only after an earlier unbind, so a repeated call throws instead of
        // failing on null views.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonTitle = null;
        target.carNumberInputView = null;
        target.carInfoView = null;

        target.locationTitle = null;
        target.location = null;

        target.rescueTypeTitle = null;
        target.rescueType = null;

        target.descTitle = null;
        target.descInput = null;

        target.addVideoOrImageView = null;
        target.uploadHint = null;
        target.sendBtn = null;
        target.sendHint = null;

        // Four listeners are removed here, one for each setOnClickListener call in the
        // constructor, before target is cleared.
        carInfoView.setOnClickListener(null);
        carInfoView = null;
        rescueTypeView.setOnClickListener(null);
        rescueTypeView = null;

        sendBtnView.setOnClickListener(null);
        sendBtnView = null;
        commonBackView.setOnClickListener(null);
        commonBackView = null;
        this.target = null;
    }

}
