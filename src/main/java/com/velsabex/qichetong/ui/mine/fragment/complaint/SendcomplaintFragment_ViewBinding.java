/*
 * Connects SendcomplaintFragment's annotated fields to views under the root view and sends clicks
 * on seven of them to its onViewClicked. The constructor looks up each view by id and fails if one
 * is missing or has the wrong type. Each click view is also kept in a field of its own so that
 * unbind can detach its listener. unbind nulls the fragment's view fields, removes the listeners,
 * and may run only once.
 */
package com.velsabex.qichetong.ui.mine.fragment.complaint;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsabex.qichetong.R;

public class SendcomplaintFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes a second unbind call detectable.
   */
  private SendcomplaintFragment target;

  /**
   * Click views are held here so that unbind can remove their listeners after the fragment's own
   * fields are cleared.
   */
  private View mendianRelClickView;
  private View bumenRelClickView;
  private View compSendBtnClickView;
  private View compSend96767ClickView;
  private View mendianRelcarClickView;
  private View fuwuRelstyleClickView;
  private View compZaixianClickView;

  public SendcomplaintFragment_ViewBinding(final SendcomplaintFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.mendian_rel, "field 'mendianRel' and method 'onViewClicked'");
    target.mendianRel = Utils.castView(view, R.id.mendian_rel, "field 'mendianRel'", RelativeLayout.class);
    mendianRelClickView = view;
    // ButterKnife's debouncing listener passes on only one click until it re-enables, so a rapid
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bumen_rel, "field 'bumenRel' and method 'onViewClicked'");
    target.bumenRel = Utils.castView(view, R.id.bumen_rel, "field 'bumenRel'", RelativeLayout.class);
    bumenRelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in one step, with no listener
    // attached.
    target.fuwuRel = Utils.findRequiredViewAsType(source, R.id.fuwu_rel, "field 'fuwuRel'", RelativeLayout.class);
    target.jiejuefangshi = Utils.findRequiredViewAsType(source, R.id.jiejuefangshi, "field 'jiejuefangshi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comp_send_btn, "field 'compSendBtn' and method 'onViewClicked'");
    target.compSendBtn = Utils.castView(view, R.id.comp_send_btn, "field 'compSendBtn'", LinearLayout.class);
    compSendBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mendianText = Utils.findRequiredViewAsType(source, R.id.mendian_text, "field 'mendianText'", TextView.class);
    target.bumenText = Utils.findRequiredViewAsType(source, R.id.bumen_text, "field 'bumenText'", TextView.class);
    target.fuwuText = Utils.findRequiredViewAsType(source, R.id.fuwu_text, "field 'fuwuText'", EditText.class);
    target.tousu_neirong_zishu = Utils.findRequiredViewAsType(source, R.id.tousu_neirong_zishu, "field 'tousu_neirong_zishu'", TextView.class);
    target.jiejuefangshi_zishu = Utils.findRequiredViewAsType(source, R.id.jiejuefangshi_zishu, "field 'jiejuefangshi_zishu'", TextView.class);
    target.tousuNeirong = Utils.findRequiredViewAsType(source, R.id.tousu_neirong, "field 'tousuNeirong'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comp_send_96767, "field 'compSend96767' and method 'onViewClicked'");
    target.compSend96767 = Utils.castView(view, R.id.comp_send_96767, "field 'compSend96767'", LinearLayout.class);
    compSend96767ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mendianTextcar = Utils.findRequiredViewAsType(source, R.id.mendian_textcar, "field 'mendianTextcar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mendian_relcar, "field 'mendianRelcar' and method 'onViewClicked'");
    target.mendianRelcar = Utils.castView(view, R.id.mendian_relcar, "field 'mendianRelcar'", RelativeLayout.class);
    mendianRelcarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fuwuTextstyle = Utils.findRequiredViewAsType(source, R.id.fuwu_textstyle, "field 'fuwuTextstyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fuwu_relstyle, "field 'fuwuRelstyle' and method 'onViewClicked'");
    target.fuwuRelstyle = Utils.castView(view, R.id.fuwu_relstyle, "field 'fuwuRelstyle'", RelativeLayout.class);
    fuwuRelstyleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comp_zaixian, "field 'compZaixian' and method 'onViewClicked'");
    target.compZaixian = Utils.castView(view, R.id.comp_zaixian, "field 'compZaixian'", LinearLayout.class);
    compZaixianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendcomplaintFragment target = this.target;
    // A second unbind throws here instead of failing on the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared so that it holds no views after its view is
    // destroyed.
    target.mendianRel = null;
    target.bumenRel = null;
    target.fuwuRel = null;
    target.jiejuefangshi = null;
    target.compSendBtn = null;
    target.mendianText = null;
    target.bumenText = null;
    target.fuwuText = null;
    target.tousu_neirong_zishu = null;
    target.jiejuefangshi_zishu = null;
    target.tousuNeirong = null;
    target.compSend96767 = null;
    target.mendianTextcar = null;
    target.mendianRelcar = null;
    target.fuwuTextstyle = null;
    target.fuwuRelstyle = null;
    target.compZaixian = null;

    // Each listener is detached before its reference is dropped, so these views no longer call
    // back into the fragment.
    mendianRelClickView.setOnClickListener(null);
    mendianRelClickView = null;
    bumenRelClickView.setOnClickListener(null);
    bumenRelClickView = null;
    compSendBtnClickView.setOnClickListener(null);
    compSendBtnClickView = null;
    compSend96767ClickView.setOnClickListener(null);
    compSend96767ClickView = null;
    mendianRelcarClickView.setOnClickListener(null);
    mendianRelcarClickView = null;
    fuwuRelstyleClickView.setOnClickListener(null);
    fuwuRelstyleClickView = null;
    compZaixianClickView.setOnClickListener(null);
    compZaixianClickView = null;
  }
}
