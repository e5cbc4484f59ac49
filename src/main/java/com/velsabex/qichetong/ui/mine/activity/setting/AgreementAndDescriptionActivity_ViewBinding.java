/*
 * Binds the activity's views once its layout exists: the constructor finds the back container,
 * title text and list view by id, stores them in the target's fields and sends back clicks to the
 * target's no-argument onViewClicked. unbind reverses all of this.
 */
package com.velsabex.qichetong.ui.mine.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class AgreementAndDescriptionActivity_ViewBinding<T extends AgreementAndDescriptionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.commonBack so unbind can still detach the click listener after the
   * target's fields are nulled.
   */
  private View commonBackView;

  @UiThread
  public AgreementAndDescriptionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_back, "field 'commonBack' and method 'onViewClicked'");
    target.commonBack = Utils.castView(view, R.id.common_back, "field 'commonBack'", LinearLayout.class);
    commonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.agreement_and_description_listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than failing on fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.listView = null;

    commonBackView.setOnClickListener(null);
    commonBackView = null;

    this.target = null;
  }
}
