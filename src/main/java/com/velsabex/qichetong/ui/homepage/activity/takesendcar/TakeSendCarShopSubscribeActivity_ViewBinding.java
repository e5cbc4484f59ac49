/*
 * Connects the shop-booking screen's layout to its activity. The constructor finds 31 views under
 * the given root and stores each one in a field of the target. It also routes clicks from six
 * views to the target's single onClick(View). Four of the clickable views are stored on the target
 * and also kept here, while the back and agreement rows are kept only here. unbind reverses all of
 * this in order: it clears every target field, removes each listener and then forgets the target,
 * so any later call is rejected.
 */
package com.velsabex.qichetong.ui.homepage.activity.takesendcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velsabex.qichetong.R;

public class TakeSendCarShopSubscribeActivity_ViewBinding<T extends TakeSendCarShopSubscribeActivity> implements Unbinder {
  protected T target;

  /**
   * Views that carry click listeners are held here, apart from the target's fields. This lets
   * unbind detach their listeners, including those on the back and agreement rows, which the
   * target never stores.
   */
  private View shopChooseLayoutView;

  private View applyTimeLayoutView;

  private View shopCancleView;

  private View shopSubmitView;

  private View commonBackView;

  private View agreementLayoutView;

  @UiThread
  public TakeSendCarShopSubscribeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view is not of the given class. A layout change therefore shows up at bind
    // time rather than as a later null.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.searchCity = Utils.findRequiredViewAsType(source, R.id.search_city, "field 'searchCity'", TextView.class);
    target.searchPic = Utils.findRequiredViewAsType(source, R.id.search_pic, "field 'searchPic'", ImageView.class);
    target.locationSearch = Utils.findRequiredViewAsType(source, R.id.location_search, "field 'locationSearch'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.sendTakeCarScrollView = Utils.findRequiredViewAsType(source, R.id.send_take_car_scrollview, "field 'sendTakeCarScrollView'", ScrollView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.shop_subscribe_mapview, "field 'mapView'", MapView.class);
    target.shopLayout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shopLayout'", LinearLayout.class);
    // When a view is both a field and a click source, it is looked up once without a type.
    // castView then checks its class before the field is set, and the same object is reused for
    // the listener.
    view = Utils.findRequiredView(source, R.id.shop_choose_layout, "field 'shopChooseLayout' and method 'onClick'");
    target.shopChooseLayout = Utils.castView(view, R.id.shop_choose_layout, "field 'shopChooseLayout'", LinearLayout.class);
    shopChooseLayoutView = view;
    // Each listener passes the clicked view to onClick, so the target has to tell its six sources
    // apart, for example by the view's id. The debouncing base class keeps a quick repeated tap
    // from reaching the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopChoosePic = Utils.findRequiredViewAsType(source, R.id.shop_choose_pic, "field 'shopChoosePic'", ImageView.class);
    target.shopChooseTitle = Utils.findRequiredViewAsType(source, R.id.shop_chose_title, "field 'shopChooseTitle'", TextView.class);
    target.shopChoose = Utils.findRequiredViewAsType(source, R.id.shop_choose, "field 'shopChoose'", TextView.class);
    // The location row is only stored; unlike the shop row above, it gets no click listener here.
    target.locationChoseLayout = Utils.findRequiredViewAsType(source, R.id.location_choose_layout, "field 'locationChoseLayout'", LinearLayout.class);
    target.locationChoosePic = Utils.findRequiredViewAsType(source, R.id.location_choose_pic, "field 'locationChoosePic'", ImageView.class);
    target.locationChooseTitle = Utils.findRequiredViewAsType(source, R.id.location_choose_title, "field 'locationChooseTitle'", TextView.class);
    target.locationChoose = Utils.findRequiredViewAsType(source, R.id.location_choose, "field 'locationChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_time_layout, "field 'applyTimeLayout' and method 'onClick'");
    target.applyTimeLayout = Utils.castView(view, R.id.apply_time_layout, "field 'applyTimeLayout'", LinearLayout.class);
    applyTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.applyTimePic = Utils.findRequiredViewAsType(source, R.id.apply_time_pic, "field 'applyTimePic'", ImageView.class);
    target.applyTimeTitle = Utils.findRequiredViewAsType(source, R.id.apply_time_title, "field 'applyTimeTitle'", TextView.class);
    target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.phonePic = Utils.findRequiredViewAsType(source, R.id.phone_pic, "field 'phonePic'", ImageView.class);
    target.phoneTitle = Utils.findRequiredViewAsType(source, R.id.phone_title, "field 'phoneTitle'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.shopSubscribePrompt = Utils.findRequiredViewAsType(source, R.id.shop_subscribe_prompt, "field 'shopSubscribePrompt'", TextView.class);
    target.agreementCheckPic = Utils.findRequiredViewAsType(source, R.id.agreement_check_pic, "field 'agreementCheckPic'", ImageView.class);
    target.agreementCheckText = Utils.findRequiredViewAsType(source, R.id.agreement_check_text, "field 'agreementCheckText'", TextView.class);
    target.agreement = Utils.findRequiredViewAsType(source, R.id.take_send_car_agreement, "field 'agreement'", TextView.class);
    // The cancel and submit buttons follow the same pattern: each is stored on the target, kept
    // here and sent to the shared onClick.
    view = Utils.findRequiredView(source, R.id.shop_cancle, "field 'cancle' and method 'onClick'");
    target.cancle = Utils.castView(view, R.id.shop_cancle, "field 'cancle'", TextView.class);
    shopCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.shop_submit, "field 'submit'", TextView.class);
    shopSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back control has no field on the target, and its clicks go to the same onClick as the
    // form's buttons.
    view = Utils.findRequiredView(source, R.id.common_back, "method 'onClick'");
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_layout, "method 'onClick'");
    agreementLayoutView = view;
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
    // target also serves as the unbound flag: it is null only after an earlier unbind, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The target's fields are cleared first so that the activity drops its view references and any
    // code reading them after unbind sees null.
    target.commonTitle = null;
    target.searchCity = null;
    target.searchPic = null;
    target.locationSearch = null;
    target.searchBtn = null;
    target.line = null;
    target.sendTakeCarScrollView = null;
    target.mapView = null;
    target.shopLayout = null;
    target.shopChooseLayout = null;
    target.shopChoosePic = null;
    target.shopChooseTitle = null;
    target.shopChoose = null;
    target.locationChoseLayout = null;
    target.locationChoosePic = null;
    target.locationChooseTitle = null;
    target.locationChoose = null;
    target.applyTimeLayout = null;
    target.applyTimePic = null;
    target.applyTimeTitle = null;
    target.applyTime = null;
    target.phoneLayout = null;
    target.phonePic = null;
    target.phoneTitle = null;
    target.phone = null;
    target.shopSubscribePrompt = null;
    target.agreementCheckPic = null;
    target.agreementCheckText = null;
    target.agreement = null;
    target.cancle = null;
    target.submit = null;

    // Each anonymous listener captures target, so a view left holding its listener would keep the
    // activity reachable.
    shopChooseLayoutView.setOnClickListener(null);
    shopChooseLayoutView = null;
    applyTimeLayoutView.setOnClickListener(null);
    applyTimeLayoutView = null;
    shopCancleView.setOnClickListener(null);
    shopCancleView = null;
    shopSubmitView.setOnClickListener(null);
    shopSubmitView = null;
    commonBackView.setOnClickListener(null);
    commonBackView = null;
    agreementLayoutView.setOnClickListener(null);
    agreementLayoutView = null;

    // Setting target to null arms the guard at the top of this method for any later call.
    this.target = null;
  }
}
